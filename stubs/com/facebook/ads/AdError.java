package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network ad service: the error an ad load answers with.
 */
public class AdError {
}
