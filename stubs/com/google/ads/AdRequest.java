// Stand-in for the AdMob ad request (an ad service is not rebuilt).
package com.google.ads;

public class AdRequest {
}
