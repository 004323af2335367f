package com.zaldetia.taskkiller.pro.core2;

/**
 * Strategy types used to pick a ProcessFilter.
 */
public enum StrategyType {
    /**
     * Each value selects one branch in StrategyFactory.resolveStrategy.
     */
    MEMORY_STRATEGY, CPU_STRATEGY
}
