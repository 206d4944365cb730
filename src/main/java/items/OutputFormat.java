/*
 * An enum with no constants, so only null can be held.
 */
package items;

public enum OutputFormat {
}
