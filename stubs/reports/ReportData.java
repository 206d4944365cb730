package reports;

import java.io.File;

import org.json.JSONObject;

import instrument.InstrumentFiles;

/** Report SDK internals: one crash, shield or ANR report read from its file. */
public final class ReportData {
    public final String fileName;
    public final JSONObject json;

    public ReportData(String fileName, JSONObject json) {
        this.fileName = fileName;
        this.json = json;
    }

    /** Readable JSON with a timestamp and a call stack or reason. */
    public boolean isValid() {
        return json != null && json.has("timestamp") && (json.has("callstack") || json.has("reason"));
    }

    public void clear() {
        File dir = InstrumentFiles.getReportDirectory();
        if (dir != null) {
            new File(dir, fileName).delete();
        }
    }

    @Override
    public String toString() {
        return json == null ? "" : json.toString();
    }
}
