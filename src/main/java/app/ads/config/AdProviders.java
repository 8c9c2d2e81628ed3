/*
 * Ordered provider names; each index lines up with the weight and ad-unit arrays.
 */
package app.ads.config;

public class AdProviders {

    public static String[] providers = {"admob", "facebook", "pangle", "unity", "ironsource", "applovin", "adcolony", "mopub"};
}
