/*
 * An empty final class with only the implicit public constructor.
 */
package com.zaldetia.taskkiller.pro;

public final class PlaceholderResources {
	
}
