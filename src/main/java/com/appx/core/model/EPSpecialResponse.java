/*
 * Response wrapper with an integer status, a message, a total kept as a string rather than a
 * number, and a list of CaModel items.
 */
package com.appx.core.model;

import java.util.List;

public class EPSpecialResponse {
    private int status;
    private String message;
    private String total;
    private List<CaModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTotal() {
        return total;
    }

    public List<CaModel> getData() {
        return data;
    }
}
