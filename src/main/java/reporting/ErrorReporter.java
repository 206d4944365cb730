package reporting;

import errors.ErrorReport;

/** Records a handled error as an error report under the app's files dir, sent later in a batch. */
public final class ErrorReporter {
    public static void report(String message) {
        ErrorReport.save(message);
    }
}
