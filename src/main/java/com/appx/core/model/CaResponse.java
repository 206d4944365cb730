/*
 * Wraps a list of CaModel entries read from the JSON "data" key.
 */
package com.appx.core.model;

import java.util.List;

public class CaResponse {
    private List<CaModel> data;

    public List<CaModel> getData() {
        return data;
    }
}
