/*
 * Runs a chat room's poll panel and its leaderboard dialog, driven by callbacks that arrive
 * through PollEventListener. setPollData stores the poll map and its config, then asks the view
 * model for saved selections. showPoll builds option models, picks a single- or multiple-choice
 * adapter and applies the config. updateVoteCounts and submitVote then act on whichever adapter is
 * live. The selection list and the handler and task pair are shared across these methods, so
 * showPoll must run before either adapter is touched, because both adapters are lateinit and only
 * assigned there.
 */
package app.prinovex

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import notification.PollEventListener
import app.notification.marketing.LeaderboardBinding
import app.notification.marketing.PollBinding
import com.appx.core.activity.FolderCourseChatActivity
import com.appx.core.adapter.LeaderboardAdapter
import com.appx.core.adapter.PollOptionsAdapter
import com.appx.core.model.PrinoVexOptionModel
import com.appx.core.utils.AppUtils
import com.appx.core.viewmodel.FolderCourseChatRoomViewModel
import logging.AppLogger
import tasks.PollRefreshRunnable

class PrinoVexController(
    val activity: FolderCourseChatActivity,
    val binding: PollBinding,
    val leaderboardBinding: LeaderboardBinding,
    chatRoomViewModel: FolderCourseChatRoomViewModel,
    initialPollId: String,
) : PollEventListener {
    /**
     * Sum of every option's tally from the latest updateVoteCounts, rebuilt from zero on each
     * call.
     */
    var totalVotes: Long = 0
    var optionVotes: ArrayList<Long> = ArrayList()
    /**
     * Starts true, so scheduleRefresh does nothing until applyPollConfig reads enablePrivatePoll
     * as false.
     */
    var privatePollEnabled = true
    val dialog: Dialog

    val viewModel: FolderCourseChatRoomViewModel = chatRoomViewModel
    
    /**
     * Picks which of the two adapters is live, and only showPoll sets it.
     */
    var multipleChoice = false
    var pollStatus: String = ""
    var pollType: String = "single_correct"
    var pollConfig: HashMap<String, Any?>? = null
    var voteUpdateDuration: Long = 5000
    /**
     * handler and refreshTask are set together by scheduleRefresh and cleared together by
     * stopPolling, and either being non-null blocks a second schedule.
     */
    var handler: Handler? = null
    var refreshTask: PollRefreshRunnable? = null
    /**
     * Only the adapter matching multipleChoice is assigned in showPoll, so reading the other
     * throws UninitializedPropertyAccessException.
     */
    lateinit var singleOptionPollAdapter: PollOptionsAdapter
    lateinit var multipleOptionsPollAdapter: PollOptionsAdapter
    
    var pollId: String = initialPollId
    
    var selectedOptions: ArrayList<Long> = ArrayList()
    /**
     * Correct answers from the poll, passed to every option model and sent with each vote.
     */
    var answers: ArrayList<Long?>? = null
    var pollData: HashMap<*, *>? = null

    init {
        dialog = Dialog(activity, 2132083531)
    }

    /**
     * Copies the top-level pollStatus into the config, falling back to the current pollStatus
     * field, then hands this listener to the view model's getSavedPollOptions for pollId.
     */
    override fun setPollData(data: HashMap<*, *>?, signDate: Boolean) {
        pollData = data
        if (pollData != null) {
            pollConfig = pollData!!["pollConfig"] as HashMap<String, Any?>?
            pollConfig!!["pollStatus"] = pollData!!["pollStatus"] ?: pollStatus
            viewModel.getSavedPollOptions(this, pollId)
        }
    }

    /**
     * Returns early on a finishing activity, where showing a dialog can fail. The width is 90% of
     * the screen, so a 1080 px screen gives 972.
     */
    override fun showLeaderboard(leaderBoardList: MutableList<Any?>) {
        if (activity.isFinishing) {
            return
        }
        dialog.window!!.setLayout((activity.resources.displayMetrics.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
        // Pad the leaderboard to ten slots
        if (leaderBoardList.size != 10) {
            // For example, 7 entries get three nulls, giving five rows in the two-column grid. The
            // caller's list is grown in place, and a list of more than ten is left as is.
            for (i in leaderBoardList.size until 10) {
                leaderBoardList.add(null)
            }
        }
        val leaderboardAdapter = LeaderboardAdapter(leaderBoardList, 2)
        val recyclerView = leaderboardBinding.leaderboardRecyclerView as RecyclerView
        recyclerView.layoutManager = GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false)
        recyclerView.adapter = leaderboardAdapter
    }

    /**
     * Expects totalOptions plus option0 to option(n-1) as numeric strings, so totalOptions "3"
     * with tallies "4", "1" and "5" gives totalVotes 10 and optionVotes [4, 1, 5]. A missing key
     * parses as "null" and throws, which is caught and logged before any adapter is updated.
     */
    override fun updateVoteCounts(map: HashMap<String?, String?>?) {
        if (map == null) {
            return
        }
        try {
            totalVotes = 0
            optionVotes = ArrayList()
            val totalOptions = map["totalOptions"].toString().toInt()
            for (i in 0 until totalOptions) {
                totalVotes += map["option$i"].toString().toLong()
                optionVotes.add(map["option$i"].toString().toLong())
            }
            if (multipleChoice) {
                multipleOptionsPollAdapter.updateVotes(totalVotes, optionVotes)
            } else {
                singleOptionPollAdapter.updateVotes(totalVotes, optionVotes)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log()
        }
    }

    /**
     * A non-empty list of saved selections replaces selectedOptions and starts the refresh before
     * the view is built.
     */
    override fun showPoll(list: List<Any?>?) {
        if (!AppUtils.isListEmpty(list)) {
            selectedOptions = ArrayList(list as List<Long>)
            scheduleRefresh()
        }
        try {
            // With no stored poll data this throws, and the outer catch logs it, while a missing
            // activePollData ends the method quietly.
            val poll = pollData!!["activePollData"] as HashMap<String?, Any?>?
            if (poll == null) return
            AppLogger.log()
            val createdAt = poll["createdAt"] as Long
            val optionsRecyclerView = binding.optionsRecyclerView
            optionsRecyclerView.layoutManager = LinearLayoutManager(activity)
            // The poll's type is read before the adapter is picked. Any type other than
            // "single_correct" counts as multiple choice, and this never sets multipleChoice back
            // to false.
            if (poll["type"] != null) {
                pollType = poll["type"].toString()
                if (poll["type"] != "single_correct") {
                    multipleChoice = true
                }
            }
            // A fresh adapter is made on each call, so selection state shown in the view comes
            // only from selectedOptions.
            if (multipleChoice) {
                multipleOptionsPollAdapter = PollOptionsAdapter(this, false)
                optionsRecyclerView.adapter = multipleOptionsPollAdapter
            } else {
                singleOptionPollAdapter = PollOptionsAdapter(this, true)
                optionsRecyclerView.adapter = singleOptionPollAdapter
            }
            val pollWrapper = binding.pollLayout
            val dropDown = binding.dropDownIcon
            try {
                pollWrapper.visibility = View.VISIBLE
                // Seeding -1 keeps the list non-empty so applyPollConfig can swap it to match
                // pollStatus.
                if (AppUtils.isListEmpty(selectedOptions)) {
                    selectedOptions.add(-1L)
                }
                // A rotation of 180 with a visible list is the expanded state, and both click
                // handlers flip the two together to keep them in step.
                dropDown.rotation = 180f
                binding.optionsRecyclerView.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.stackTrace
                AppLogger.log()
                return
            }
            val tvQuestion = binding.questionText
            if (poll["question"] != null) {
                tvQuestion.text = poll["question"].toString()
            }
            if (poll["options"] != null) {
                val rawAnswers = poll["answer"] as List<Long?>?
                answers = if (rawAnswers != null) ArrayList(rawAnswers) else null
                val options = poll["options"] as List<Any>
                val optionModels = ArrayList<PrinoVexOptionModel>()
                for (i in options.indices) {
                    optionModels.add(PrinoVexOptionModel(options[i], answers))
                }
                if (!AppUtils.isListEmpty(optionModels)) {
                    if (multipleChoice) {
                        multipleOptionsPollAdapter.setOptions(optionModels, selectedOptions)
                    } else {
                        singleOptionPollAdapter.setOptions(optionModels, selectedOptions)
                    }
                }
            }
            // Runs after setOptions so that setSelected and showPrivate act on an adapter that
            // already has its options.
            applyPollConfig()
            dropDown.setOnClickListener { view ->
                view.rotation = if (view.rotation == 180f) 0f else 180f
                optionsRecyclerView.visibility = if (optionsRecyclerView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            tvQuestion.setOnClickListener {
                dropDown.rotation = if (dropDown.rotation == 180f) 0f else 180f
                optionsRecyclerView.visibility = if (optionsRecyclerView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log()
        }
    }

    /**
     * Keeps at most one handler and task. The task is run at once on the calling thread, not
     * posted.
     */
    fun scheduleRefresh() {
        if (privatePollEnabled || handler != null || refreshTask != null) {
            return
        }
        handler = Handler(Looper.getMainLooper())
        val pollRefreshRunnable = PollRefreshRunnable(this, 1)
        refreshTask = pollRefreshRunnable
        pollRefreshRunnable.run()
    }

    /**
     * optionIndex must parse as a Long, and a NumberFormatException here is not caught.
     */
    fun submitVote(optionIndex: String, optionText: String) {
        val ids = ArrayList<Long>()
        val ansList = ArrayList<String>()
        // In multiple choice the index is appended, so repeats can pile up in selectedOptions, but
        // only this one vote is marked and sent. Single choice replaces the whole list.
        if (multipleChoice) {
            selectedOptions.add(optionIndex.toLong())
            ids.add(optionIndex.toLong())
            ansList.add(optionText)
            multipleOptionsPollAdapter.selectedIds = ids
            multipleOptionsPollAdapter.refresh()
        } else {
            selectedOptions.clear()
            selectedOptions.add(0, optionIndex.toLong())
            ids.add(0, optionIndex.toLong())
            ansList.add(0, optionText)
            singleOptionPollAdapter.selectedIds[0] = optionIndex.toLong()
            singleOptionPollAdapter.refresh()
        }
        // ids and ansList carry just this one vote, along with the poll's answers and type.
        viewModel.updateVotes(pollId, ids, ansList, answers, pollType)
        scheduleRefresh()
    }

    fun applyPollConfig() {
        pollConfig?.let {
            // -1 and -2 are placeholder selections that follow the poll status
            if (!AppUtils.isListEmpty(selectedOptions) && it["pollStatus"] != null && (selectedOptions[0] == -1L || selectedOptions[0] == -2L)) {
                if (it["pollStatus"].toString().equals("1", ignoreCase = true)) {
                    selectedOptions.clear()
                    selectedOptions.add(0, -1L)
                } else {
                    selectedOptions.clear()
                    selectedOptions.add(0, -2L)
                }
                if (multipleChoice) {
                    multipleOptionsPollAdapter.setSelected(selectedOptions)
                } else {
                    singleOptionPollAdapter.setSelected(selectedOptions)
                }
            }
            if (it["enablePrivatePoll"] != null) {
                // The value must be a Boolean. True hides the results and stops the refresh, while
                // false restarts it only when the first selection is a real option.
                privatePollEnabled = it["enablePrivatePoll"] as Boolean
                if (privatePollEnabled) {
                    if (multipleChoice) {
                        multipleOptionsPollAdapter.showPrivate()
                    } else {
                        singleOptionPollAdapter.showPrivate()
                    }
                    stopPolling()
                } else if (!AppUtils.isListEmpty(selectedOptions)) {
                    if (selectedOptions[0] != -1L && selectedOptions[0] != -2L) {
                        scheduleRefresh()
                    } else {
                        stopPolling()
                    }
                }
            }
            if (it["updateVoteDuration"] != null) {
                // The value must be a Long, since an Int here throws ClassCastException, which is
                // not caught in this method.
                voteUpdateDuration = it["updateVoteDuration"] as Long
            }
        }
    }

    /**
     * Both fields are cleared in every case so scheduleRefresh can start afresh. When both were
     * set, the pending task and then everything else queued on the handler are removed.
     */
    fun stopPolling() {
        val localHandler = handler
        val localRefreshTask = refreshTask
        if (localHandler == null || localRefreshTask == null) {
            handler = null
            refreshTask = null
        } else {
            localHandler.removeCallbacks(localRefreshTask)
            handler!!.removeCallbacksAndMessages(null)
            handler = null
            refreshTask = null
        }
    }
}
