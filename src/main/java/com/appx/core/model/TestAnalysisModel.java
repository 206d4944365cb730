/*
 * Holds the rank predictor as a list of int arrays.
 */
package com.appx.core.model;

import java.util.List;

public class TestAnalysisModel {
    private List<int[]> rankPredictor;

    public List<int[]> getRankPredictor() {
        return rankPredictor;
    }
}
