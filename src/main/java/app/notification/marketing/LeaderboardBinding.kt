/*
 * Holds two untyped slots, primary and secondary, plus an integer kind, and serves many unrelated
 * jobs. Each constructor fills the slots for one job, and each method casts them back to the types
 * that job needs, so a method called on a holder built for another job fails with a cast or null
 * error. Some methods only read the slots. The work-token methods lock on primary around a map in
 * secondary. The position methods replace primary with a grown int array and adjust the item list
 * in secondary. Besides the plain constructor, the companion factories build view-backed holders.
 */
package app.notification.marketing

import android.animation.Animator
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.util.ArrayMap
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.D0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkDatabase_Impl

import args.ArgsSource
import args.BundleProvider

import calls.ApiCall
import calls.ApiResponse
import calls.CallWrapper
import calls.ExecutorCall
import calls.PendingCall
import calls.ResponseCallback

import checks.Arguments

import com.appx.core.adapter.CourseAdapter
import com.appx.core.adapter.CourseGridAdapter
import com.appx.core.adapter.FeaturedCourseAdapter
import com.appx.core.adapter.ProductAdapter
import com.appx.core.adapter.StudyAdapter
import com.appx.core.adapter.StudyViewHolder
import com.appx.core.fragment.ChangePasswordFragment
import com.appx.core.fragment.CourseFragment
import com.appx.core.fragment.EmojiFragment
import com.appx.core.model.CourseModel
import com.appx.core.model.DoubtsModel
import com.appx.core.model.ProductDataItem
import com.appx.core.model.StudyModel
import com.appx.core.model.UpdateNameResponse
import com.appx.core.utils.AppUtils
import com.appx.core.utils.UploadListener
import com.github.islamkhsh.CardSliderIndicator
import com.github.islamkhsh.CardSliderViewPager
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson

import dialogs.Dialogs

import emoji.GlyphChecker
import emoji.GlyphMetadata
import emoji.GlyphSpan

import fonts.FailureTask
import fonts.FontLoadResult

import java.lang.reflect.Type
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

import lookup.DomainKind
import lookup.SuffixList
import lookup.ViewFinder

import paid.PaidItemType
import paid.PaidStatusToken

import schema.ArgsSchema

import sql.SqlQuery

import streams.Stream
import streams.StreamCollector
import streams.StreamErrors

import tasks.ResultTask

import threads.MainThreadExecutor

import tokens.RunToken

/**
 * Shared holder whose behaviour depends on [kind]; [primary] and [secondary] carry the
 * objects each kind works on.
 */
class LeaderboardBinding : BundleProvider, UploadListener, CallWrapper, ValueEventListener, Stream, ResponseCallback {

    /**
     * Picks the branch in refresh and triggerUpload; the other methods never read it, so they
     * depend only on what the constructor stored in the two slots.
     */
    @JvmField
    val kind: Int
    /**
     * Meaning depends on the constructor, for example a work database, a context, a lock object, a
     * progress dialog, a model or a position array; ensureCapacity may replace it.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Partner of primary, for example a token map, a Gson type, an adapter, a LiveData or an item
     * list; reset sets it to null.
     */
    @JvmField
    var secondary: Any? = null

    // Views of the interested-payment dialog (kind 24, see inflate).
    lateinit var root: View
    /**
     * Assigned only by inflate; reading it or the other three views on a holder built elsewhere
     * throws UninitializedPropertyAccessException.
     */
    lateinit var whatsapp: EditText
    lateinit var cancel: View
    lateinit var share: View
    lateinit var cross: View

    /** The list of the leaderboard layout (kind 21, see inflateList). */
    val leaderboardRecyclerView: Any?
        get() = secondary

    /**
     * Generic form used by the companion factories, with kinds 24, 17, 22 and 21, and by any
     * caller that supplies its own pair.
     */
    constructor(kind: Int, adapter: Any?, pairs: Any?) {
        this.kind = kind
        primary = adapter
        secondary = pairs
    }

    /**
     * Kind 0 keeps the database in primary because tags reads it from there; the SharedStatement
     * built on the last line is not stored in either slot.
     */
    constructor(workDatabase: WorkDatabase_Impl?) {
        kind = 0
        primary = workDatabase
        secondary = EntityAdapter(workDatabase, 6)
        SharedStatement(workDatabase, 15)
    }

    /**
     * Kind 25 keeps the context and the Gson type from the paid-status token, which savePaidStatus
     * uses to read and write its map.
     */
    constructor(context: Context) {
        kind = 25
        primary = context
        val type: Type = PaidStatusToken().type
        secondary = type
    }

    /**
     * Kind 16; utils is not stored, and the checker in secondary is what hasGlyph reads.
     */
    constructor(type: MetadataRepository?, utils: EmojiFragment?, adapter: GlyphChecker?) {
        kind = 16
        primary = type
        secondary = adapter
    }

    /**
     * Kind 20 keeps only the image and edit views; the layout, text view and button are dropped.
     */
    constructor(llOptions: LinearLayout?, tvOption: TextView?, ivOption: ImageView?, etOption: EditText?, ivDelOption: Button?) {
        kind = 20
        primary = ivOption
        secondary = etOption
    }

    /**
     * Both animation constructors use kind 6, so only the slot that holds the non-null value tells
     * them apart: secondary for an Animator, primary for an Animation.
     */
    constructor(animator: Animator?) {
        kind = 6
        primary = null
        secondary = animator
    }

    constructor(anim: Animation?) {
        kind = 6
        primary = anim
        secondary = null
    }

    /**
     * The caller chooses the kind, and root is not stored.
     */
    constructor(root: ViewGroup?, container: ViewGroup?, view: View?, kind: Int) {
        this.kind = kind
        primary = container
        secondary = view
    }

    /**
     * Kind 5 sets up the work-token store: a plain lock object in primary and an insertion-ordered
     * map in secondary, which containsKey, remove, removeByWorkSpec and getOrCreate all lock on.
     * Every other kind gets two empty lists.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                primary = Any()
                secondary = LinkedHashMap<WorkId?, RunToken>()
            }
            else -> {
                primary = ArrayList<Any?>()
                secondary = ArrayList<Any?>()
            }
        }
    }

    /**
     * flag is not used, and note the order: parent goes to primary, properties to secondary.
     */
    constructor(kind: Int, properties: Any?, parent: Any?, flag: Boolean) {
        this.kind = kind
        primary = parent
        secondary = properties
    }

    /**
     * Both slots start null; for the position methods, a null primary means no array exists yet
     * and ensureCapacity creates one on first use.
     */
    constructor(kind: Int, z: Boolean) {
        this.kind = kind
        primary = null
        secondary = null
    }

    /**
     * Kind 23 maps each rule string to ICANN; a rule listed twice collapses into one key, and the
     * exception map in secondary starts empty.
     */
    constructor(list: List<String>?) {
        kind = 23
        val domainKind = DomainKind.ICANN
        Arguments.notNull(list, "Domain suffix rules")
        primary = ConcurrentHashMap<String, DomainKind>(list!!.size)
        for (rule in list) {
            (primary as ConcurrentHashMap<String, DomainKind>).put(rule, domainKind)
        }
        secondary = ConcurrentHashMap<String, DomainKind>()
    }

    /**
     * Suffixes go to primary and exceptions to secondary, each tagged with its entry's type; a
     * suffix that repeats across entries keeps the type of the last one. A null list throws at the
     * !!.
     */
    constructor(list: ArrayList<SuffixList>?) {
        kind = 23
        primary = ConcurrentHashMap<String, DomainKind>()
        secondary = ConcurrentHashMap<String, DomainKind>()
        for (data in list!!) {
            val rule = data.type
            for (suffix in data.rules) {
                (primary as ConcurrentHashMap<String, DomainKind>).put(suffix, rule)
            }
            val exceptions: List<String>? = data.exceptions
            if (exceptions != null) {
                for (exception in exceptions) {
                    (secondary as ConcurrentHashMap<String, DomainKind>).put(exception, rule)
                }
            }
        }
    }

    /**
     * Returns primary as the Type, with no check that it is one.
     */
    override fun type2(): Type? {
        return primary as Type?
    }

    /**
     * Reads the current values from the source in primary and passes them with the schema in
     * secondary; buildExtras does the same through a different helper.
     */
    override fun buildArgs(): Bundle {
        return com.bumptech.glide.e_2.g((primary as ArgsSource).values(), secondary as ArgsSchema?, false)
    }

    /**
     * With no executor in secondary the callback comes back unchanged, so callers always get
     * something they can call.
     */
    override fun wrapCallback(callback: PendingCall?): Any? {
        val executor = secondary as Executor? ?: return callback
        return ExecutorCall(executor, callback)
    }

    /**
     * Same inputs as buildArgs, but a different helper builds the Bundle.
     */
    override fun buildExtras(): Bundle {
        return com.bumptech.glide.d_2.j((primary as ArgsSource).values(), secondary as ArgsSchema?, false)
    }

    /**
     * Handles the change-password reply: primary must hold the progress dialog and secondary the
     * fragment. Success ends the screen, a 401 logs out, and any other failure shows the error
     * body.
     */
    override fun onResponse(call: ApiCall, response: ApiResponse) {
        val rawResponse = response.raw
        val isSuccessful = rawResponse.isSuccessful()
        // The cast allows null, but the !! below throws if no dialog was stored.
        val progressDialog: Dialog? = primary as ProgressDialog?
        val changePasswordFragment = secondary as ChangePasswordFragment
        // Dismissed before branching, so the dialog closes on every outcome.
        progressDialog!!.dismiss()
        // A successful reply whose data is null closes the dialog and does nothing else.
        if (isSuccessful) {
            val body = response.body as UpdateNameResponse
            if (body.data != null) {
                // Clears the flag before finishing the activity; apply writes in the background
                // and does not block.
                changePasswordFragment.sharedPreferences.edit().putBoolean("SHOW_CHANGE_PASSWORD", false)
                    .apply()
                Toast.makeText(
                    changePasswordFragment.hostActivity,
                    body.message,
                    Toast.LENGTH_LONG
                ).show()
                changePasswordFragment.hostActivity.finish()
            }
            return
        }
        // Only reached for unsuccessful replies; 401 shows a string resource and then calls the
        // fragment's logout.
        if (401 == rawResponse.code) {
            val context: Context = changePasswordFragment.hostActivity
            Toast.makeText(
                context,
                context.resources.getString(2132018568),
                Toast.LENGTH_SHORT
            ).show()
            changePasswordFragment.logout()
            return
        }
        // Any other failure shows a string resource followed by the error body's string form.
        Toast.makeText(
            changePasswordFragment.hostActivity,
            changePasswordFragment.hostActivity.resources.getString(2132017611) + " " + response.errorBody.toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Posts the font result through the executor in secondary instead of calling back directly.
     * Status 0 sends a ResultTask with the typeface; any other status sends a FailureTask carrying
     * that status.
     */
    fun dispatch(result: FontLoadResult) {
        val status = result.status
        val executor = secondary as MainThreadExecutor
        val callback = primary as FontCallback?
        if (status == 0) {
            executor.execute(ResultTask(3, callback, result.typeface))
            return
        }
        executor.execute(FailureTask(status, 0, callback))
    }

    /**
     * Each branch first dismisses the current dialog and then opens the item. Kinds 9 and 10 keep
     * the course in primary and the adapter in secondary, kind 11 has them the other way round,
     * kind 12 pairs a study with a view holder, and any other kind is treated as a product.
     */
    override fun refresh() {
        when (kind) {
            9 -> {
                Dialogs.dismissCurrent()
                val courseModel = primary as CourseModel
                val courseId = courseModel.id
                val courseName = courseModel.courseName
                val courseThumbnail = courseModel.courseThumbnail
                (secondary as CourseAdapter).openCourse(courseId, courseName, courseThumbnail)
            }

            10 -> {
                Dialogs.dismissCurrent()
                val courseModel = primary as CourseModel
                val courseId = courseModel.id
                val courseName = courseModel.courseName
                val courseThumbnail = courseModel.courseThumbnail
                (secondary as FeaturedCourseAdapter).openCourse(courseId, courseName, courseThumbnail)
            }

            11 -> {
                Dialogs.dismissCurrent()
                val courseModel = secondary as CourseModel
                val courseId = courseModel.id
                val courseName2 = courseModel.courseName
                val courseThumbnail2 = courseModel.courseThumbnail
                (primary as CourseGridAdapter).openCourse(courseId, courseName2, courseThumbnail2)
            }

            12 -> {
                Dialogs.dismissCurrent()
                val studyAdapter = (secondary as StudyViewHolder).adapter
                val studyModel = primary as StudyModel
                // A null image is passed as an empty string, so openStudy never receives null
                // here.
                StudyAdapter.openStudy(
                    studyAdapter,
                    studyModel.id,
                    studyModel.title,
                    studyModel.image ?: ""
                )
            }

            else -> {
                Dialogs.dismissCurrent()
                val productDataItem = primary as ProductDataItem
                val id2 = productDataItem.id
                val title2 = productDataItem.title
                val image2 = productDataItem.image
                (secondary as ProductAdapter).openProduct(id2, title2, image2)
            }
        }
    }

    /**
     * Opens the item exactly as refresh does, without dismissing any dialog, and then asks the
     * adapter's listener to start the contact upload.
     */
    override fun triggerUpload() {
        when (kind) {
            9 -> {
                val courseModel = primary as CourseModel
                val courseId = courseModel.id
                val courseName = courseModel.courseName
                val courseThumbnail = courseModel.courseThumbnail
                val adapter = secondary as CourseAdapter
                adapter.openCourse(
                    courseId,
                    courseName,
                    courseThumbnail
                )
                adapter.listener.triggerContactUpload()
            }

            10 -> {
                val courseModel = primary as CourseModel
                val courseId = courseModel.id
                val courseName = courseModel.courseName
                val courseThumbnail = courseModel.courseThumbnail
                val adapter = secondary as FeaturedCourseAdapter
                adapter.openCourse(
                    courseId,
                    courseName,
                    courseThumbnail
                )
                // Only this branch casts the listener to CourseFragment, so a featured-course
                // adapter whose listener is anything else throws here.
                val utils = adapter.listener as CourseFragment
                utils.triggerContactUpload()
            }

            11 -> {
                val courseModel = secondary as CourseModel
                val id = courseModel.id
                val courseName = courseModel.courseName
                val courseThumbnail = courseModel.courseThumbnail
                val adapter = primary as CourseGridAdapter
                adapter.openCourse(
                    id,
                    courseName,
                    courseThumbnail
                )
                adapter.listener.triggerContactUpload()
            }

            12 -> {
                val holder = secondary as StudyViewHolder
                val studyAdapter = holder.adapter
                val studyModel = primary as StudyModel
                StudyAdapter.openStudy(
                    studyAdapter,
                    studyModel.id,
                    studyModel.title,
                    studyModel.image ?: ""
                )
                studyAdapter.listener.triggerContactUpload()
            }

            else -> {
                val productDataItem = primary as ProductDataItem
                val id2 = productDataItem.id
                val title2 = productDataItem.title
                val image2 = productDataItem.image
                val adapter = secondary as ProductAdapter
                adapter.openProduct(id2, title2, image2)
                adapter.listener.triggerContactUpload()
            }
        }
    }

    /**
     * Same slot layout as onResponse: closes the dialog and shows the throwable's message.
     */
    override fun onFailure(call: ApiCall, t: Throwable) {
        (primary as ProgressDialog).dismiss()
        Toast.makeText((secondary as ChangePasswordFragment).hostActivity, t.message, Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Rebuilds the whole doubt list from the snapshot every time it changes, filters it and then
     * publishes it through the LiveData in secondary.
     */
    override fun onDataChange(snapshot: DataSnapshot) {
        val arrayList = ArrayList<DoubtsModel>()
        for (next in snapshot.children) {
            // A child that maps to null fails this cast and aborts the whole update.
            val doubtsModel = next.getValue(DoubtsModel::class.java) as DoubtsModel
            val examName: String? = doubtsModel.getExamName()
            // Keeps only doubts whose approval flag is 0 and whose exam name equals primary; an
            // empty primary (a pushed course, which names no exam) keeps those of every exam.
            if (((primary as String).isEmpty() || primary == examName) && doubtsModel.getApprovalFlag() == 0) {
                arrayList.add(doubtsModel)
            }
        }
        // Reverses the snapshot order, so the last matching child comes first; for example,
        // children a, b, c publish as c, b, a.
        Collections.reverse(arrayList)
        (secondary as MutableLiveData<Any?>).setValue(arrayList)
    }

    /**
     * Publishes null rather than keeping the old list, so observers must treat null as a failed
     * load.
     */
    override fun onCancelled(databaseError: DatabaseError) {
        (secondary as MutableLiveData<Any?>).setValue(null)
    }

    /** Collects the upstream stream and hands any failure to the stored error action. */
    override suspend fun handleResult(collector: StreamCollector) {
        // A null result means the upstream finished without an error, and nothing more happens.
        val error: Throwable? = StreamErrors.catchErrors(primary as Stream, collector)
        if (error != null) {
            // secondary must hold a suspend function; it gets the same collector along with the
            // error.
            val action = secondary as suspend (StreamCollector, Throwable) -> Unit
            action(collector, error)
        }
    }

    /**
     * Marks every slot as unmapped with -1 but keeps the array's size. Clearing secondary drops
     * the item list, so later gap and range calls skip the item step.
     */
    fun reset() {
        val positions = primary as IntArray?
        if (positions != null) {
            Arrays.fill(positions, -1)
        }
        secondary = null
    }

    /**
     * Makes sure position index can be stored. The first call allocates max(10, index) + 1 slots,
     * so index 3 gives 11 and index 25 gives 26, all set to -1.
     */
    fun ensureCapacity(index: Int) {
        val positions = primary as IntArray?
        if (positions == null) {
            val created = IntArray(10.coerceAtLeast(index) + 1)
            primary = created
            Arrays.fill(created, -1)
            return
        }
        // Doubles the length until it passes index: 11 slots with index 30 grow 11, 22, 44. The
        // old entries are copied over, and 11 through 43 are set to -1.
        if (index >= positions.size) {
            var length = positions.size
            while (length <= index) length *= 2
            val grown = IntArray(length)
            primary = grown
            System.arraycopy(positions, 0, grown, 0, positions.size)
            Arrays.fill(grown, positions.size, grown.size, -1)
        }
    }

    /** Marks a glyph's support state once, asking the paint whether it can draw the text. */
    fun hasGlyph(sequence: CharSequence, start: Int, end: Int, metadata: GlyphMetadata): Boolean {
        // glyphState 0 means not yet checked; the answer is stored as 1 or 2, so each metadata
        // object is tested only once.
        if (metadata.glyphState == 0) {
            val checker = secondary as GlyphChecker
            val table = metadata.table()
            val offset = table.fieldOffset(8)
            if (offset != 0) {
                table.buffer.getShort(offset + table.position)
            }
            // Reuses one cached builder, created the first time it is needed, instead of
            // allocating a new one for every check.
            val builderCache = GlyphChecker.builderCache
            if (builderCache.get() == null) {
                builderCache.set(StringBuilder())
            }
            val builder = builderCache.get()
            builder.setLength(0)
            var index = start
            // Copies the characters from start up to but not including end.
            while (index < end) {
                builder.append(sequence[index])
                index++
            }
            // Paint.hasGlyph decides: 2 means it can draw the sequence and 1 means it cannot.
            metadata.glyphState = if (checker.paint.hasGlyph(builder.toString())) 2 else 1
        }
        return metadata.glyphState == 2
    }

    /**
     * Locks on primary like every other token method; a holder not built with kind 5 throws at the
     * !! or at the cast.
     */
    fun containsKey(key: WorkId?): Boolean {
        synchronized(primary!!) { return (secondary as MutableMap<WorkId?, RunToken>).containsKey(key) }
    }

    /**
     * Deletes count positions starting at index. It does nothing when there is no array or index
     * is past its end; otherwise it grows the array so end is in range before copying.
     */
    fun removeRange(index: Int, count: Int) {
        val positions = primary as IntArray?
        if (positions != null && index < positions.size) {
            val end = index + count
            ensureCapacity(end)
            // Re-read because ensureCapacity may have replaced the array.
            val current = primary as IntArray
            // Slides the entries after the range left. For size 10, index 2 and count 3, entries 5
            // through 9 move to 2 through 6.
            System.arraycopy(
                current,
                end,
                current,
                index,
                current.size - index - count
            )
            // The freed tail, 7 through 9 in that example, becomes -1.
            Arrays.fill(current, current.size - count, current.size, -1)
            val items = secondary as ArrayList<*>?
            if (items != null) {
                // Walks backward so removeAt does not shift items that have not been visited yet.
                for (position in items.size - 1 downTo 0) {
                    val item = items[position] as D0_2
                    val itemPosition = item.a
                    if (itemPosition >= index) {
                        // Items inside the removed range are dropped, and items past it move down
                        // by count; with the numbers above, an item at 6 becomes 3.
                        if (itemPosition < end) {
                            items.removeAt(position)
                        } else {
                            item.a = itemPosition - count
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens count empty positions at index: entries move right, the gap becomes -1, and tracked
     * items at or after index shift up by count.
     */
    fun insertGap(index: Int, count: Int) {
        val positions = primary as IntArray?
        if (positions != null && index < positions.size) {
            val end = count + index
            ensureCapacity(end)
            val current = primary as IntArray
            // For size 10, index 2 and count 3, entries 2 through 6 move to 5 through 9; the old 7
            // through 9 fall off the end, since ensureCapacity(5) does not grow a 10-slot array.
            System.arraycopy(
                current,
                index,
                current,
                end,
                current.size - index - count
            )
            // The new gap, 2 through 4 in that example, reads as unmapped.
            Arrays.fill(current, index, end, -1)
            val items = secondary as ArrayList<*>?
            if (items != null) {
                for (position in items.size - 1 downTo 0) {
                    val item = items[position] as D0_2
                    val itemPosition = item.a
                    if (itemPosition >= index) {
                        // An item at 4 moves to 7; items before index keep their position.
                        item.a = itemPosition + count
                    }
                }
            }
        }
    }

    /**
     * Reads the distinct tags of one work spec from the database in primary.
     */
    fun tags(workSpecId: String?): ArrayList<String?> {
        val query = SqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (workSpecId == null) {
            // In SQL, a comparison with NULL matches no row, so a null id returns an empty list.
            query.bindNull(1)
        } else {
            query.bindString(1, workSpecId)
        }
        val database = primary as WorkDatabase_Impl
        // Must be called off the main thread, as the database asserts.
        database.assertNotMainThread()
        val cursor: Cursor = database.query(query)
        try {
            val list = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                // Null tag values are kept as null entries rather than skipped.
                list.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            return list
        } finally {
            cursor.close()
            query.release()
        }
    }

    fun remove(key: WorkId?): RunToken? {
        // Returns the removed token, or null when the key was absent.
        synchronized(primary!!) { return (secondary as MutableMap<WorkId?, RunToken>).remove(key) }
    }

    /**
     * Removes and returns every token whose key belongs to the given work spec, all under one
     * lock.
     */
    fun removeByWorkSpec(workSpecId: String): List<RunToken> {
        synchronized(primary!!) {
            val tokens = secondary as MutableMap<WorkId, RunToken>
            // Matching entries are copied out first because removing from a LinkedHashMap while
            // iterating its entries throws ConcurrentModificationException; the copy also keeps
            // insertion order for the result.
            val linkedHashMap = LinkedHashMap<WorkId, RunToken>()
            for (entry in tokens.entries) {
                if (entry.key.workSpecId == workSpecId) {
                    linkedHashMap.put(entry.key, entry.value)
                }
            }
            for (key in linkedHashMap.keys) {
                tokens.remove(key)
            }
            return linkedHashMap.values.toList()
        }
    }

    /**
     * Read-modify-write of a JSON map stored under a key built from option, whose string form is
     * used as is, including "null".
     */
    fun savePaidStatus(status: String, option: PaidItemType?, id: String) {
        val gson = Gson()
        val context = primary as Context?
        var hashMap: MutableMap<String, String> = gson.fromJson(
            AppUtils.getPreferences(context).getString("PAID_STATUS_$option", "{}"),
            secondary as Type?
        )
        // A missing entry parses from "{}" as an empty map, which is replaced here by a new
        // ArrayMap.
        if (AppUtils.isNullOrEmpty(hashMap)) {
            hashMap = ArrayMap()
        }
        // Overwrites any earlier status for the same id; for example, a stored {"a":"1"} with id b
        // and status 0 becomes {"a":"1","b":"0"}.
        hashMap[id] = status
        AppUtils.getPreferences(context)
            .edit().putString("PAID_STATUS_$option", Gson().toJson(hashMap)).apply()
    }

    /**
     * Check and insert happen under one lock, so concurrent callers with equal keys get the same
     * token.
     */
    fun getOrCreate(key: WorkId?): RunToken {
        synchronized(primary!!) {
            val tokens = secondary as MutableMap<WorkId?, RunToken>
            var token = tokens[key]
            if (token == null) {
                token = RunToken(key)
                tokens[key] = token
            }
            return token
        }
    }

    companion object {

        /**
         * Inflates the payment dialog without a parent or attaching it, stores the root in primary
         * with kind 24, and fills the four view fields.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LeaderboardBinding {
            val view = inflater.inflate(com.appx.core.R.layout.dialog_interested_payment, null, false)
            return LeaderboardBinding(24, view, null).apply {
                root = view
                // Each !! throws if the layout lacks that view, so a holder returned from here
                // always has all four fields set.
                whatsapp = view.findViewById<EditText>(com.appx.core.R.id.interested_whatsapp)!!
                cancel = view.findViewById<View>(com.appx.core.R.id.interested_cancel)!!
                share = view.findViewById<View>(com.appx.core.R.id.interested_share)!!
                cross = view.findViewById<View>(com.appx.core.R.id.interested_cross)!!
            }
        }

        /**
         * Fails unless both the pager and the indicator are present. Only the pager is kept, in
         * secondary, with the root in primary and kind 17.
         */
        @JvmStatic
        fun bindSlider(view: View): LeaderboardBinding {
            // id tracks the lookup in progress, so the exception names whichever view was missing
            // first.
            var id = 2131362139
            val pager = ViewFinder.findChild(2131362139, view) as CardSliderViewPager?
            if (pager != null) {
                id = 2131362954
                if (ViewFinder.findChild(2131362954, view) as CardSliderIndicator? != null) {
                    return LeaderboardBinding(17, view as RelativeLayout, pager)
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        @JvmStatic
        fun bindLabel(view: View): LeaderboardBinding {
            // Fails if the label is absent; otherwise it returns kind 22 with the root in primary
            // and the label in secondary.
            val label = ViewFinder.findChild(2131364394, view) as TextView?
            if (label == null) {
                val resourceName = view.resources.getResourceName(2131364394)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            return LeaderboardBinding(22, view as RelativeLayout, label)
        }

        @JvmStatic
        fun inflateList(inflater: LayoutInflater): LeaderboardBinding {
            // Inflates without a parent; the list found here lands in secondary, which is what
            // leaderboardRecyclerView returns.
            val view = inflater.inflate(2131559274, null, false)
            val list = ViewFinder.findChild(2131363068, view) as RecyclerView?
            if (list == null) {
                val resourceName = view.resources.getResourceName(2131363068)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            return LeaderboardBinding(21, view as LinearLayout, list)
        }

        /** Deletes a whole glyph span when the cursor sits at its edge or inside it. */
        @JvmStatic
        fun deleteSpan(editable: Editable, event: KeyEvent, direction: Boolean): Boolean {
            // Any modifier key, such as Shift, skips the special delete.
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                // Applies only to a collapsed cursor; an actual selection falls through to false.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val spans: Array<GlyphSpan>? = editable.getSpans(selectionStart, selectionEnd, GlyphSpan::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // direction true matches a span that starts at the cursor, and false
                            // one that ends there; a cursor strictly inside matches either way.
                            // For a span 4..6 with the cursor at 6 and direction false, 4 through
                            // 6 are deleted.
                            if (direction && spanStart == selectionStart || !direction && spanEnd == selectionStart
                                || selectionStart > spanStart && selectionStart < spanEnd
                            ) {
                                // Only the first matching span is deleted, and true reports that
                                // the key was handled.
                                editable.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            // false means nothing was deleted.
            return false
        }
    }
}
