/*
 * Runs one of many unrelated small actions as a Runnable, chosen by an integer kind and fed by
 * three untyped slots that each case casts to the types it expects. Callers build a DispatchTask
 * and hand it to something that runs it, such as a Handler. Depending on the kind, the task
 * finishes a login callback, settles fragment state, calls an activity download helper, starts
 * chat media playback, forwards media, performance, config or emoji font events, or fills a link
 * dialog. The download case posts progress and a kind 15 task back through the component's
 * Handler, and kind 15 then tells the download listener.
 */
package app.auth.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.datastore.preferences.protobuf.Y
import androidx.fragment.app.j0_2

import com.appx.core.activity.CoreYoutubePlayer2Activity
import com.appx.core.activity.CustomAppCompatActivity
import com.appx.core.activity.DynamicLinksActivity
import com.appx.core.activity.NewStreamingActivity
import com.appx.core.activity.PlayerRecordYoutube2Activity
import com.appx.core.activity.StreamingActivity
import com.appx.core.activity.VideoDownloadActivity
import com.appx.core.activity.WebViewPlayerActivity
import com.appx.core.activity.WebViewPlayerActivityNew
import com.appx.core.fragment.FragmentDispatchTask
import com.appx.core.model.AUUIChatModel
import com.appx.core.model.VideoDownloadQuality
import com.appx.core.utils.AdminChatIncomingMessageViewHolder
import com.appx.core.utils.AdminChatOutgoingMessageViewHolder
import com.appx.core.utils.IncomingPlayerListener
import com.appx.core.utils.OutgoingPlayerListener
import com.appx.core.viewmodel.ContactViewModel
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.common.util.BiConsumer
import com.google.androidbrowserhelper.trusted.TwaLauncher
import com.google.common.collect.ImmutableList
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import java.util.concurrent.ThreadPoolExecutor

import browser.TwaLaunchRequest
import download.DownloadListener
import app.prinovex.AppConfig
import common.LinkDialog
import databinding.LinkDialogBinding
import app.net.AppComponent
import emoji.EmojiFontLoader
import font.ExecutorLoadCallback
import font.FontRequestLoader
import font.MetadataLoader
import loader.MetadataCallback
import provider.FontProviderFactory

/**
 * Nothing is checked at construction. A kind paired with arguments of other types fails with a
 * ClassCastException only when run() executes.
 */
class DispatchTask(
    val target: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            // LoginHandler.processBundle()
            0 -> {
                // On success, onComplete gets the bundle and a null error. A FacebookException
                // from processBundle, or from that first onComplete call itself, leads to
                // onComplete being called with a null bundle and the exception.
                val handler = target as LoginHandler
                val authToken = arg1 as AuthToken
                val bundle = arg2 as Bundle
                try {
                    handler.processBundle(authToken, bundle)
                    handler.onComplete(authToken, bundle, null)
                } catch (e: FacebookException) {
                    handler.onComplete(authToken, null, e)
                }
            }
            // LoginRequestHandler.processBundle()
            1 -> {
                val handler = target as LoginRequestHandler
                val authToken = arg1 as AuthToken
                val bundle = arg2 as Bundle
                // The FacebookServiceException catch must stay ahead of the general
                // FacebookException one, or it could never be reached. Its error type, message and
                // code, passed as text, reach handleError. Any other FacebookException reports
                // only its message, with a null type and code.
                try {
                    handler.processBundle(authToken, bundle)
                    handler.handleSuccess(authToken, bundle)
                } catch (e: FacebookServiceException) {
                    // The !! throws a NullPointerException out of run() if e.b is null.
                    val error = e.b!!
                    handler.handleError(authToken, error.errorType, error.errorMessage(), e.b.errorCode.toString())
                } catch (e: FacebookException) {
                    handler.handleError(authToken, null, e.message, null)
                }
            }
            2 -> {
                val detachedFragments = target as ArrayList<j0_2>
                val fragmentStateManager = arg1 as j0_2
                // The contains check makes the task do nothing when the entry is already gone from
                // the list, so running it twice does not call Y.a again. remove drops only the
                // first matching entry.
                if (detachedFragments.contains(fragmentStateManager)) {
                    detachedFragments.remove(fragmentStateManager)
                    Y.a(fragmentStateManager.a, fragmentStateManager.c.T)
                }
            }
            3 -> {
                val container = target as androidx.fragment.app.i
                val effects  = arg2 as androidx.fragment.app.e_2
                // arg1 must be the View whose transition was held; its transition is ended before
                // effects.e() runs.
                container.a.endViewTransition(arg1 as View)
                effects.e()
            }
            // CoreYoutubePlayer2Activity
            4 -> {
                // Kinds 4 to 11 each forward the same three values to one static helper of the
                // named activity.
                val activity = target as CoreYoutubePlayer2Activity
                val tag = arg1 as String
                val download = arg2 as VideoDownloadQuality
                CoreYoutubePlayer2Activity.U0(activity, tag, download)
            }
            // DynamicLinksActivity
            5 -> {
                val activity = target as DynamicLinksActivity
                val encryptedUrl = arg1 as String
                val tag = arg2 as String
                DynamicLinksActivity.N0(activity, encryptedUrl, tag)
            }
            // NewStreamingActivity
            6 -> {
                val activity = target as NewStreamingActivity
                val tag = arg1 as String
                val download = arg2 as VideoDownloadQuality
                NewStreamingActivity.T0(activity, tag, download)
            }
            // PlayerRecordYoutube2Activity
            7 -> {
                // Here target is the file path string and arg1 the activity, the reverse of kinds
                // 4, 5, 6, 8 and 9. Kinds 10 and 11 use this same layout.
                val filePath = target as String
                val activity = arg1 as PlayerRecordYoutube2Activity
                val download = arg2 as VideoDownloadQuality
                PlayerRecordYoutube2Activity.T0(filePath, activity, download)
            }
            // StreamingActivity
            8 -> {
                val activity = target as StreamingActivity
                val tag = arg1 as String
                val download = arg2 as VideoDownloadQuality
                StreamingActivity.P0(activity, tag, download)
            }
            // VideoDownloadActivity
            9 -> {
                val activity = target as VideoDownloadActivity
                val tag = arg1 as String
                val download = arg2 as VideoDownloadQuality
                VideoDownloadActivity.e1(activity, tag, download)
            }
            // WebViewPlayerActivity
            10 -> {
                val filePath = target as String
                val activity = arg1 as WebViewPlayerActivity
                val download = arg2 as VideoDownloadQuality
                WebViewPlayerActivity.V0(filePath, activity, download)
            }
            // WebViewPlayerActivityNew
            11 -> {
                val filePath = target as String
                val activity = arg1 as WebViewPlayerActivityNew
                val download = arg2 as VideoDownloadQuality
                WebViewPlayerActivityNew.A1(filePath, activity, download)
            }
            // AdminChatIncomingMessageViewHolder: plays the message media with the referer header
            12 -> {
                // Builds a fresh ExoPlayer on each run, whose HTTP data source adds the Referer
                // from AppConfig to every request. It attaches the player to the given PlayerView
                // and loads the message URL as a one-item playlist. message.url!! throws if the
                // message has no URL. Kind 13 repeats these steps and differs only in attaching
                // OutgoingPlayerListener instead of IncomingPlayerListener.
                val holder = target as AdminChatIncomingMessageViewHolder
                val exoplayerView = arg1 as PlayerView
                val message = arg2 as AUUIChatModel
                val url = message.url!!
                val context = exoplayerView.context
                val headers = mapOf("Referer" to AppConfig.getReferer())
                val dataSourceFactory = DefaultHttpDataSource.Factory()
                dataSourceFactory.setDefaultRequestProperties(headers)
                val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
                val builder = ExoPlayer.Builder(context)
                builder.setMediaSourceFactory(mediaSourceFactory)
                val player: Player = builder.a()
                exoplayerView.player = player
                val item = MediaItem.fromUri(url)
                (player as BasePlayer).setMediaItems(ImmutableList.of(item))
                player.a()
                player.B(IncomingPlayerListener())
            }
            // AdminChatOutgoingMessageViewHolder: plays the message media with the referer header
            13 -> {
                val holder = target as AdminChatOutgoingMessageViewHolder
                val exoplayerView = arg1 as PlayerView
                val message = arg2 as AUUIChatModel
                val url = message.url!!
                val context = exoplayerView.context
                val headers = mapOf("Referer" to AppConfig.getReferer())
                val dataSourceFactory = DefaultHttpDataSource.Factory()
                dataSourceFactory.setDefaultRequestProperties(headers)
                val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
                val builder = ExoPlayer.Builder(context)
                builder.setMediaSourceFactory(mediaSourceFactory)
                val player: Player = builder.a()
                exoplayerView.player = player
                val item = MediaItem.fromUri(url)
                (player as BasePlayer).setMediaItems(ImmutableList.of(item))
                player.a()
                player.B(OutgoingPlayerListener())
            }
            // Downloads the file into the app's files directory unless it is already there
            14 -> {
                val component = target as AppComponent
                val fileName = arg1 as String
                // Declared outside the try so the finally block can close a stream that was opened
                // before an exception.
                var fileOutput: FileOutputStream? = null
                try {
                    // Two downloads with the same file name share one file.
                    val file = File((component.primary as CustomAppCompatActivity).filesDir, fileName)
                    // Periodically posts progress back to the UI thread
                    val mainThreadHandler = component.secondary as Handler
                    val fileUrl = arg2 as String
                    // An existing file counts as complete and is never checked for size or
                    // content. A download that fails is deleted, so later runs fetch it again.
                    if (!file.exists()) {
                        file.delete()
                        fileOutput = FileOutputStream(file)
                        // The connection is wrapped by Firebase Performance instrumentation so the
                        // request is recorded. The Referer header has to be added before
                        // getInputStream opens the request.
                        val connection = FirebasePerfUrlConnection.instrument(
                            URL(fileUrl).openConnection()
                        ) as HttpURLConnection
                        connection.addRequestProperty("Referer", AppConfig.getReferer())
                        // might be -1: server did not report the length
                        val fileLength: Int = connection.contentLength

                        // Reads up to 1024 bytes at a time. Progress is posted once
                        // bytesSinceProgress passes 150 * 1024 = 153600: with full reads, 150
                        // reads reach exactly 153600 and fail the strict > test, so the post comes
                        // after the 151st read, at 154624 bytes.
                        val buffer = ByteArray(1024)
                        // download the file
                        val input: InputStream =
                            BufferedInputStream(connection.getInputStream())
                        var total = 0
                        var bytesSinceProgress = 0
                        var count: Int
                        do {
                            // read blocks until at least one byte arrives or returns -1 at end of
                            // stream, which ends the do-while.
                            count = input.read(buffer)
                            when {
                                count > 0 -> {
                                    fileOutput.write(buffer, 0, count)
                                    total += count
                                    bytesSinceProgress += count
                                    // periodically send progress around
                                    if (bytesSinceProgress > 150 * 1024) {
                                        // FragmentDispatchTask receives the running total and
                                        // fileLength exactly as reported, -1 included.
                                        mainThreadHandler.post(
                                            FragmentDispatchTask(component, total, fileLength, 1)
                                        )
                                        // reset counter
                                        bytesSinceProgress = 0
                                    }
                                }
                            }
                        } while (count > 0)
                        // Completion is posted only after the read loop reaches end of stream. The
                        // values go in as (component, url, file), which kind 15 reads back as
                        // target, arg1 and arg2.
                        mainThreadHandler.post(DispatchTask(component, fileUrl, file, 15))
                        // remove connection
                        connection.disconnect()
                        fileOutput.close()
                    } else {
                        // Dispatch completion
                        mainThreadHandler.post(DispatchTask(component, fileUrl, file, 15))
                    }
                } catch (e: MalformedURLException) {
                    // Both handled failures delete the partial file, so the exists check does not
                    // later treat it as complete, then post SimpleDispatchTask kind 18 with the
                    // exception. Any other exception leaves the file in place and leaves run()
                    // after the finally block.
                    File((component.primary as CustomAppCompatActivity).filesDir, fileName).delete()
                    (component.secondary as Handler).post(SimpleDispatchTask(18, component, e))
                } catch (e: IOException) {
                    File((component.primary as CustomAppCompatActivity).filesDir, fileName).delete()
                    (component.secondary as Handler).post(SimpleDispatchTask(18, component, e))
                } finally {
                    try {
                        // Closes the stream when an exception skipped the close inside the try.
                        // fileOutput stays null when the file already existed, and a failure to
                        // close is only printed.
                        fileOutput?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            // Notifies the listener that the file is ready
            15 -> {
                val component = target as AppComponent
                // Kind 14 is the only shown poster of this kind and builds it with this argument
                // order.
                val file = arg2 as File
                val url = arg1 as String
                (component.listener as DownloadListener).onDownloaded(file, url)
            }
            // ContactViewModel
            16 -> run {
                val viewModel = target as ContactViewModel
                val pdfTitle = arg1 as String
                val pdfLink = arg2 as String
                ContactViewModel.c(viewModel, pdfTitle, pdfLink)
            }
            17 -> run {
                // listener!! throws a NullPointerException out of run() if the dispatcher has no
                // listener. Kind 20 does the same for video input format changes.
                val dispatcher = target as AudioRendererEventListener.EventDispatcher
                val format = arg1 as Format
                val decoderReuseEvaluation = arg2 as DecoderReuseEvaluation
                dispatcher.listener!!.onAudioInputFormatChanged(format, decoderReuseEvaluation)
            }
            // DRM event listener
            18 -> {
                // The listener comes from arg1 rather than from the dispatcher; only the window
                // index and media period id are read from the dispatcher. Kind 19 follows the same
                // split.
                val dispatcher = target as DrmSessionEventListener.EventDispatcher
                val listener = arg1 as DrmSessionEventListener
                val exception = arg2 as Exception
                listener.onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, exception)
            }
            19 -> run {
                val dispatcher = target as MediaSourceEventListener.EventDispatcher
                val listener = arg1 as MediaSourceEventListener
                val mediaLoadData = arg2 as MediaLoadData
                listener.e(dispatcher.windowIndex, dispatcher.mediaPeriodId, mediaLoadData)
            }
            20 -> run {
                val dispatcher = target as VideoRendererEventListener.EventDispatcher
                val format = arg1 as Format
                val decoderReuseEvaluation = arg2 as DecoderReuseEvaluation
                dispatcher.listener!!.onVideoInputFormatChanged(format, decoderReuseEvaluation)
            }
            21 -> run {
                (target as TwaLauncher).a(arg1 as TwaLaunchRequest, arg2 as TwaLaunchCallback)
            }
            22 -> run {
                SessionManager.b(target as SessionManager, arg1 as Context, (arg2 as PerfSession))
            }
            23 -> {
                val transportManager = target as TransportManager
                val gaugeMetric = arg1 as GaugeMetric
                val state = arg2 as ApplicationProcessState
                // Kinds 23, 24 and 25 differ only in which metric type is set on a fresh
                // PerfMetric builder. Each then passes the builder and the process state to
                // transportManager.d.
                val builder = PerfMetric.newBuilder()
                builder.r()
                PerfMetric.N(builder.b, gaugeMetric)
                transportManager.d(builder, state)
            }
            24 -> {
                val transportManager = target as TransportManager
                val traceMetric = arg1 as TraceMetric
                val state = arg2 as ApplicationProcessState
                val builder = PerfMetric.newBuilder()
                builder.r()
                PerfMetric.O(builder.b, traceMetric)
                transportManager.d(builder, state)
            }
            25 -> {
                val transportManager = target as TransportManager
                val networkMetric = arg1 as NetworkRequestMetric
                val state = arg2 as ApplicationProcessState
                val builder = PerfMetric.newBuilder()
                builder.r()
                PerfMetric.P(builder.b, networkMetric)
                transportManager.d(builder, state)
            }
            26 -> {
                val key = arg1 as String
                val value = arg2 as ConfigContainer
                (target as BiConsumer<String, ConfigContainer>).accept(key, value)
            }
            27 -> {
                // Builds the JavaScript call from each argument's toString joined by commas, with
                // no quoting or escaping. For example, "seekTo" with [30, true] loads
                // "javascript:seekTo(30,true)", so string arguments must already carry their
                // quotes, and an empty list gives "seekTo()".
                val functionName = arg1 as String
                val args = arg2 as ArrayList<*>
                (target as WebViewYouTubePlayer).loadUrl(
                    "javascript:" + functionName + "(" + args.joinToString(",") + ")"
                )
            }
            28 -> {
                val holder = target as EmojiFontLoader
                val metadataCallback = arg1 as MetadataCallback
                val executor = arg2 as ThreadPoolExecutor
                try {
                    // A null provider is turned into a RuntimeException so that the single catch
                    // handles it. Any Throwable while creating the provider or starting the load
                    // calls onFailed and shuts the executor down. On success, the executor is left
                    // running.
                    val provider = FontProviderFactory.create(holder.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val fontLoader = provider.b as FontRequestLoader
                    // Assigning the executor under the loader's lock makes the change visible to
                    // code that synchronizes on fontLoader.lock.
                    synchronized(fontLoader.lock) {
                        fontLoader.executor = executor
                    }
                    (provider.b as MetadataLoader).load(ExecutorLoadCallback(metadataCallback, executor))
                } catch (throwable: Throwable) {
                    metadataCallback.onFailed(throwable)
                    executor.shutdown()
                }
            }
            else -> {
                // Every kind not matched above, including negative values and any above 28, lands
                // here. It shows the link text, hides the progress layout and makes the dialog
                // cancelable.
                val binding = target as LinkDialogBinding
                binding.linkText.setText(arg1 as String)
                binding.linkLayout.visibility = View.VISIBLE
                binding.progressLayout.visibility = View.GONE
                (arg2 as LinkDialog).setCancelable(true)
            }
        }
    }
}
