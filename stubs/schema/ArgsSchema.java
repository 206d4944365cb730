package schema;

import sharing.SharePayload;

/** Share content that describes the arguments of a dialog call. */
public class ArgsSchema extends SharePayload {
}
