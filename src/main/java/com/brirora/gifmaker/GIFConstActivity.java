/*
 * Shared static strings and a flag: the exit screen renders adLinkHtml, and the privacy screen
 * loads privacyPolicyUrl.
 */
package com.brirora.gifmaker;

public class GIFConstActivity {
    public static String developerUrl="https://play.google.com/store/apps/developer?id=Example+Developer";
    public static String adLinkHtml="<a href='http://privacy.example/privacy-policy.html'>Ads By Example Developer</a>";
    public static String privacyPolicyUrl="http://privacy.example/privacy-policy.html";
    public static  boolean adsEnabled=true;
}
