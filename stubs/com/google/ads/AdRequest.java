/*
 * Stand-in for the AdMob SDK's ad request: the stand-in AdView takes it and asks for nothing.
 */
package com.google.ads;

public class AdRequest {
}
