package sorting;

import java.util.Comparator;

import errors.ErrorReport;

/** Report SDK internals: orders error reports newest first (kind 10). */
public final class ReportComparator implements Comparator<Object> {
    public ReportComparator(int kind) {
    }

    @Override
    public int compare(Object a, Object b) {
        return Long.compare(((ErrorReport) b).timestamp, ((ErrorReport) a).timestamp);
    }
}
