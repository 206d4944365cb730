/*
 * Four player modes; each ordinal follows this declaration order.
 */
package app.viewer;

public enum PlayerMode {
    AUTOMATIC,
    NATIVE,
    WEB,
    FEED
}
