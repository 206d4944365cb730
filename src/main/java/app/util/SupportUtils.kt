/*
 * Abstract base for items that supply primary and secondary text, receive events and errors, and
 * write themselves to a StringWriter in a given format. Its companion object carries unrelated
 * static helpers: argument checks, case-insensitive char comparison, byte-size formatting, a
 * prefix search over list items, reflective clearing of a theme resource cache, persisting events
 * to a private file, and building socket readers and writers. The cached reflection handles and
 * their "checked" flags are process-wide state that clearThemedCache fills lazily on first use.
 * loadPersistedEvents deletes the stored file after reading it, so events survive only if
 * savePersistedEvents runs again afterwards.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.LongSparseArray
import androidx.appcompat.app.L
import androidx.datastore.preferences.protobuf.Y
import app.notification.marketing.PollBinding
import sdk.AppContextProvider
import sockets.SocketWrapper
import streams.LogHolder
import streams.SocketReader
import streams.SocketWriter
import items.GroupItem
import items.ListItem
import items.NamedListItem
import items.OutputFormat
import utility.StreamUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.StringWriter
import java.lang.reflect.Field
import java.net.Socket
import java.util.logging.Logger

/**
 * Abstract base that also bundles assorted static helper methods.
 */
abstract class SupportUtils {
    /**
     * True only when this instance is a GroupItem; subclasses may override.
     */
    open fun isCompoundType() = this is GroupItem
    /**
     * Accepts every name unless a subclass overrides it.
     */
    open fun isValidName(name: String) = true
    abstract fun onEvent(event: PollBinding)
    abstract fun onError(throwable: Throwable)
    abstract fun getPrimaryText(): String
    abstract fun getSecondaryText(): String
    @Throws(IOException::class)
    abstract fun writeTo(sw: StringWriter?, format: OutputFormat, curLinePrefix: String?, recursionLevel: Int)
    companion object {
        // Throws when the condition is false; a null msg gives an exception with a null message.
        fun checkArgument(msg: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(msg)
            }
        }

        /**
         * Checks the radix argument.
         *
         * @param radix The radix to check.
         * @throws IllegalArgumentException When the radix is invalid.
         */
        fun checkRadix(radix: Int) {
            // The range is 2..36 inclusive, so radix 16 passes and radix 1 or 37 throws
            // IllegalArgumentException.
            val radixRange = Character.MIN_RADIX..Character.MAX_RADIX
            require(radix in radixRange) { "radix $radix was not in valid range $radixRange" }
        }

        // toIndex equal to size is allowed, as for an exclusive end index; negative values are not
        // checked here.
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }


        fun charsEqualIgnoreCase(
            char1: Char, char2: Char,
            ignoreCase: Boolean
        ): Boolean {
            // Identical chars match whatever ignoreCase is; without ignoreCase nothing else can
            // match.
            if (char1 == char2) return true
            if (!ignoreCase) return false

            // If characters don't match but case may be ignored,
            // try converting both characters to uppercase.
            // If the results match, the characters are equal.
            val u1 = char1.uppercaseChar()
            val u2 = char2.uppercaseChar()
            // Unfortunately, conversion to uppercase does not work properly
            // for the Georgian alphabet, which has strange rules about case
            // conversion.  So we need to make one last check before
            // exiting.
            return u1 == u2 || Character.toLowerCase(u1) == Character.toLowerCase(u2)
        }

        // Each handle below is paired with a flag, so a lookup is attempted once; a failed lookup
        // leaves the handle null but sets the flag, and later calls skip it.
        @JvmField
        var themedEntriesField: Field? = null

        @JvmField
        var themedEntriesFieldChecked = false

        @JvmField
        var themedCacheClass: Class<*>? = null

        @JvmField
        var themedCacheClassChecked = false

        @JvmField
        var unthemedEntriesField: Field? = null

        @JvmField
        var unthemedEntriesFieldChecked = false

        @JvmField
        var entriesField: Field? = null

        @JvmField
        var entriesFieldChecked = false

        /**
         * Clears the unthemed entries of a ThemedResourceCache via reflection.
         */
        @SuppressLint("DiscouragedPrivateApi")
        fun clearThemedCache(obj: Any?) {
            val field: Field?
            if (!themedCacheClassChecked) {
                try {
                    // If the class is missing, themedCacheClass stays null and the flag is still
                    // set, so every later call returns at the next line without retrying.
                    themedCacheClass = Class.forName("android.content.res.ThemedResourceCache")
                } catch (cnfe: ClassNotFoundException) {
                }
                themedCacheClassChecked = true
            }
            val cls = themedCacheClass ?: return
            if (!unthemedEntriesFieldChecked) {
                try {
                    // The field is private, so it must be made accessible before Field.get can
                    // read it.
                    unthemedEntriesField = cls.getDeclaredField("mUnthemedEntries")
                    if (unthemedEntriesField != null) {
                        unthemedEntriesField?.isAccessible = true
                    }
                } catch (nsfe: NoSuchFieldException) {
                }
                unthemedEntriesFieldChecked = true
            }
            field = unthemedEntriesField
            if (field != null) {
                var entries: LongSparseArray<*>? = null
                try {
                    // Reads the field from obj, which must be an instance of the cache class; an
                    // access failure is swallowed and leaves entries null.
                    entries = field[obj] as LongSparseArray<*>?
                } catch (iae: IllegalAccessException) {
                }
                if (entries != null) {
                    // Only a non-null array is passed on.
                    L.a(entries)
                }
            }
        }

        /**
         * Formats a count of bytes into a string (based on device locale).
         *
         * @param bytes The number of bytes
         * @return A string representation of bytes in human-readable format
         */
        fun formatByteSize(bytes: Long): String {
            // Zero and negative counts both give this fixed text.
            if (bytes <= 0) {
                return "0K"
            }
            val kb = bytes / 1024.0
            if (kb < 1 && kb > 0) {
                // Reached for 1 to 1023 bytes, e.g. 500 bytes gives kb = 0.488.
                return Y.i(bytes, " Byte")
            }

            val mb = kb / 1024.0
            if (mb < 1) {
                // "%.0f" rounds to a whole number using the default locale, e.g. 1536 bytes gives
                // kb = 1.5 and "2 KB".
                return "${"%.0f".format(kb)} KB"
            }

            val gb = mb / 1024.0
            if (gb < 1) {
                return "${"%.0f".format(mb)} MB"
            }

            val tb = gb / 1024.0
            // There is no unit above TB, so 2048 GB gives "2 TB" and larger sizes keep growing in
            // TB.
            return if (tb < 1) {
                "${"%.0f".format(gb)} GB"
            } else "${"%.0f".format(tb)} TB"
        }

        /**
         * Checks if [AssertionError] is getsockname failed
         *
         * @param e The AssertionError to check
         * @return true if AssertionError is getsockname failed
         */
        fun isGetsocknameFailure(e: AssertionError): Boolean {
            val logger: Logger = LogHolder.LOG
            // Requires both a non-null cause and a message containing the text; a matching message
            // with no cause returns false.
            return e.cause != null && e.message != null && e.message!!.contains("getsockname failed")
        }

        /**
         * Returns if `this` char is whitespace or space.
         *
         */
        fun isWhitespaceOrSpace(charData: Char): Boolean {
            // isSpaceChar adds Unicode space separators such as the no-break space, which
            // isWhitespace rejects.
            return Character.isWhitespace(charData) || Character.isSpaceChar(charData)
        }

        /**
         * Searches for the next item with the given prefix, returns -1 if not found
         */
        fun indexOfPrefixedItem(
            from: Int, prefix: String,
            filteredChildren: List<ListItem>
        ): Int {
            // Scans from the index from, inclusive; a from at or past the end returns -1 at once,
            // and a negative from throws.
            for (index in from until filteredChildren.size) {
                val nextItem = filteredChildren[index]
                if (nextItem.isSimpleValue) {
                    // Relies on every item whose isSimpleValue is true being a NamedListItem,
                    // otherwise the cast throws ClassCastException.
                    val nextNamedItem = nextItem as NamedListItem
                    if (nextNamedItem.name != null && nextNamedItem.name!!.startsWith(prefix)) {
                        return index
                    }
                }
            }
            return -1
        }

        fun checkNotNegative(
            sequenceLength: Int, errorMessage: String
        ) {
            // Zero passes; only values below zero throw.
            if (sequenceLength < 0) {
                throw IllegalArgumentException("$errorMessage may not be negative")
            }
        }

        /**
         * Checks if some object is NULL or throws IllegalArgumentException with the designated message.
         */
        fun checkNotNull(
            `object`: Any?, errorMessage: String
        ) {
            if (`object` == null) {
                throw IllegalArgumentException("$errorMessage may not be null")
            }
        }

        /**
         * Checks that a value is positive.
         */
        fun checkPositive(size: Int, errorMessage: String) {
            // Unlike checkNotNegative, zero is rejected too.
            if (size <= 0) {
                throw IllegalArgumentException("$errorMessage may not be negative or zero")
            }
        }

        fun concatIfHashPrefix(prefix: String?, value: String): String {
            // Example: prefix "a" with "#b" gives "a#b", while "b" is returned unchanged. A
            // non-null prefix with an empty value throws on value[0].
            return if (prefix == null || value[0] != '#') value else prefix + value
        }

        fun loadPersistedEvents(): PersistedEvents {
            // Locking on the class object keeps concurrent loads from reading and deleting the
            // same file at once.
            synchronized(SupportUtils::class.java) {
                val application = AppContextProvider.getApplicationContext()
                var persistedEvents: PersistedEvents? = null
                var ois: ObjectInputStream? = null
                try {
                    // Any failure here, such as a missing file or a wrong object type, is
                    // swallowed and ends in an empty PersistedEvents.
                    val inputStream = application.openFileInput(
                        "AppEventsLogger.persistedevents"
                    )
                    ois = SafeObjectInputStream(BufferedInputStream(inputStream))
                    persistedEvents = ois.readObject() as PersistedEvents
                } catch (e: Exception) {
                    // ignore
                } finally {
                    StreamUtils.closeQuietly(ois)
                    try {
                        // The file is deleted whether or not reading succeeded, so each stored
                        // snapshot is returned at most once.
                        application.getFileStreamPath(
                            "AppEventsLogger.persistedevents"
                        ).delete()
                    } catch (e: Exception) {
                        // ignore
                    }
                }
                return persistedEvents ?: PersistedEvents()
            }
        }

        fun savePersistedEvents(persistedEvents: PersistedEvents) {
            val application = AppContextProvider.getApplicationContext()
            var ostream: ObjectOutputStream? = null
            var ok = false
            try {
                // MODE_PRIVATE replaces any existing file with the new snapshot.
                ostream = ObjectOutputStream(
                    BufferedOutputStream(
                        application.openFileOutput(
                            "AppEventsLogger.persistedevents", Context.MODE_PRIVATE
                        )
                    )
                )
                ostream.writeObject(persistedEvents)
                // ok is set only after writeObject returns, so any throwable leaves it false and
                // the partly written file is deleted below.
                ok = true
            } catch (e: Throwable) {
                // ignore
            } finally {
                if (!ok) {
                    try {
                        application.getFileStreamPath(
                            "AppEventsLogger.persistedevents"
                        ).delete()
                    } catch (e: Exception) {
                        // ignore
                    }
                }
                // The stream is closed last, after any deletion, so buffered bytes of a successful
                // write are flushed at close.
                StreamUtils.closeQuietly(ostream)
            }
        }

        /**
         * Set color to drawable
         *
         * @param color       [Int] Color
         * @param resourceDrawable [Drawable] Drawable object
         */
        fun setDrawableTint(color: Int, resourceDrawable: Drawable) {
            // Applies the tint to the given drawable object itself; no copy is made here.
            resourceDrawable.setTint(color)
        }

        /**
         * Create new socket writer
         *
         *
         * @param socket [Socket]
         * @return [SocketWriter]
         */
        @Throws(IOException::class)
        fun createSocketWriter(socket: Socket): SocketWriter {
            val LOG = LogHolder.LOG
            // A new wrapper is built on each call and shared by the outer and inner writers.
            val sw = SocketWrapper(socket, 2)
            return SocketWriter(
                sw,
                SocketWriter(socket.getOutputStream(), sw)
            )
        }

        /**
         * Create new socket reader
         *
         *
         * @param socket [Socket]
         * @return [SocketReader]
         */
        @Throws(IOException::class)
        fun createSocketReader(socket: Socket): SocketReader {
            val LOG = LogHolder.LOG
            val sw = SocketWrapper(socket, 2)
            // The inner reader wraps the socket's raw input stream, and the outer reader wraps the
            // inner one; both hold the same wrapper.
            return SocketReader(
                0,
                sw,
                SocketReader(1, socket.getInputStream(), sw)
            )
        }
    }
}
