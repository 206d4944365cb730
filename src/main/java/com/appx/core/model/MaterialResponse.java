/*
 * Holds a list of StudyModel study items in data.
 */
package com.appx.core.model;

import java.util.List;

public class MaterialResponse {
    private List<StudyModel> data;

    public List<StudyModel> getData() {
        return data;
    }
}
