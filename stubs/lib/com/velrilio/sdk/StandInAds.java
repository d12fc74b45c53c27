package com.velrilio.sdk;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad SDK's placement registry: the placements this stand-in serves, with no
 * network; any other placement fails to load.
 */
public final class StandInAds {

    public static final Set<String> PLACEMENTS = new HashSet<>(Arrays.asList(
            "4116585683973314", "4116585683973315", "4116585683973316"));

    public static final WindMillError NO_AD = new WindMillError(600100, "no ad for this placement");

    private StandInAds() {
    }
}
