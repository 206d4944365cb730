package sdk;

import java.util.List;

import org.json.JSONObject;

import errors.ErrorReport;
import reports.ReportData;

/**
 * Report SDK internals: after an upload, the sent reports' files are deleted. Kind 1: target is one
 * ReportData; kind 2: a list of ErrorReport. A failed upload (null reply) keeps the files.
 */
public final class RequestCallback {
    public final Object target;
    public final int kind;

    public RequestCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onCompleted(JSONObject reply) {
        if (reply == null || !reply.optBoolean("success", true)) {
            return;
        }
        if (kind == 1) {
            ((ReportData) target).clear();
        } else {
            for (Object report : (List<?>) target) {
                ((ErrorReport) report).clear();
            }
        }
    }
}
