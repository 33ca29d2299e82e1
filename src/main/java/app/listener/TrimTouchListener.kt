/*
 * Handles touches for a two-handle trim bar and for a nested scrolling text field, with mode
 * choosing the behavior. Mode 0 drags the start handle, mode 1 drags the end handle, and any other
 * value decides whether the parent may intercept touches. In the handle modes ACTION_DOWN saves
 * the edges of the handle and its linked views into fields on the activity. ACTION_MOVE lays each
 * view out at its saved edge plus the finger's offset and rewrites the cut-time label. ACTION_UP
 * reparses that label to update the playhead, seek bars and player. A MOVE with no DOWN before it
 * would work from stale saved values.
 */
package app.listener

import android.media.MediaPlayer
import android.os.Build
import android.view.MotionEvent
import android.view.View
import com.elvelio.recording.activity.AudioEditDealActivity
import com.elvelio.recording.databinding.ActivityAudioEditDealBinding
import com.elvelio.recording.utils.AppUtils
import com.elvelio.recording.utils.TimeFormatUtils
import com.elvelio.recording.widget.EditTextWithScrollView

/**
 * target is cast for each mode, so it must be an AudioEditDealActivity for modes 0 and 1 and an
 * EditTextWithScrollView otherwise; any other type throws ClassCastException on the first event.
 */
class TrimTouchListener(val target: Any, val mode: Int) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                val activity = target as AudioEditDealActivity
                val binding: ActivityAudioEditDealBinding = activity.binding
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        activity.touchStartX = event.rawX.toInt()
                        activity.startViewLeft = v.left
                        activity.startViewRight = v.right
                        activity.startHandleRight = binding.viewStart.right
                        activity.middleLeft = binding.viewMiddle.left
                        activity.topLeft = binding.viewTop.left
                        activity.bottomLeft = binding.viewBottom.left
                        // Stores the start label's parsed value times 1000. The move step uses it
                        // as the start in milliseconds, and when it is zero it converts the
                        // handle's absolute position instead.
                        activity.startCutMs = AppUtils.parseDuration(binding.tvStartCut.text.toString()) * 1000
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Raw screen coordinates are used because the touched view itself moves;
                        // an x relative to the view would shift under the finger after each
                        // layout.
                        val deltaX = (event.rawX - activity.touchStartX).toInt()

                        // 超出左边界时切换背景
                        if (activity.startViewLeft + deltaX < 0) {
                            // The background is chosen before the bounds check, so it follows the
                            // attempted position even when the move is then rejected.
                            binding.tvStart.setBackgroundResource(2131165455)
                        } else {
                            binding.tvStart.setBackgroundResource(2131165454)
                        }
                        // A move is rejected if the handle's left edge would go below 0 or its
                        // right edge would reach the end handle's left edge. For example,
                        // startViewLeft 10 with deltaX -15 gives -5, so nothing moves, yet the
                        // event is still consumed.
                        if (activity.startViewLeft + deltaX < 0 || activity.startViewRight + deltaX >= binding.tvEnd.left) return true
                        v.layout(activity.startViewLeft + deltaX, v.top, activity.startViewRight + deltaX, v.bottom)
                        v.postInvalidate()

                        // Only viewStart's right edge follows the finger, so the view stretches or
                        // shrinks from its fixed left edge.
                        binding.viewStart.layout(binding.viewStart.left, binding.viewStart.top, activity.startHandleRight + deltaX, binding.viewStart.bottom)
                        binding.viewStart.postInvalidate()

                        // The middle, top and bottom views move their left edges with the start
                        // handle and keep their right edges, which mode 1 moves instead.
                        binding.viewMiddle.layout(activity.middleLeft + deltaX, binding.viewMiddle.top, binding.viewMiddle.right, binding.viewMiddle.bottom)
                        binding.viewMiddle.postInvalidate()

                        binding.viewTop.layout(activity.topLeft + deltaX, binding.viewTop.top, binding.viewTop.right, binding.viewTop.bottom)
                        binding.viewTop.postInvalidate()

                        binding.viewBottom.layout(activity.bottomLeft + deltaX, binding.viewBottom.top, binding.viewBottom.right, binding.viewBottom.bottom)
                        binding.viewBottom.postInvalidate()

                        // 更新开始时间
                        val deltaMs = if (activity.startCutMs == 0){
                            (activity.totalDuration.toLong() * (activity.startViewLeft + deltaX) / activity.cutWidth).toInt() + activity.startCutMs
                        } else{
                             (activity.totalDuration.toLong() * deltaX / activity.cutWidth).toInt() + activity.startCutMs
                        }
                        // deltaMs is the new start in ms, using totalDuration / cutWidth as ms per
                        // pixel. From a nonzero start the offset is added: 100 ms/px, 20 px, start
                        // 5000 gives 7000 ms, 7 s. From zero the handle's left edge plus the
                        // offset is converted instead.
                        val seconds = deltaMs / 1000
                        // Integer division truncates, so 7999 ms is shown as 7 s.
                        binding.tvStartCut.text = TimeFormatUtils.formatDuration(seconds)
                        // The playhead is moved forward only if it is at or before the new start:
                        // progress 3 with a start of 7 becomes 7, while progress 10 stays at 10.
                        if (binding.sbPosition.progress <= seconds){
                            binding.sbPosition.progress = seconds
                            binding.sbPosition1.progress = seconds
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // The final start is read back from the label rather than from the last
                        // deltaX, so the release uses exactly the value that was displayed.
                        val seconds = activity.parseTimeToSeconds(binding.tvStartCut.text.toString())
                        if (binding.sbPosition.progress <= seconds){

                            binding.sbPosition.progress = seconds
                            binding.sbPosition1.progress = seconds
                            // The second bar's max becomes the length of the selected range in
                            // seconds, end minus start; for example, 57 and 7 give 50.
                            binding.sbPosition1.max = activity.parseTimeToSeconds(binding.tvEndCut.text.toString()) - activity.parseTimeToSeconds(binding.tvStartCut.text.toString())
                            // The player is set up again from audioPath before seeking, so the
                            // seek applies to the new instance.
                            activity.initPlayer(activity.audioPath)
                            // The SEEK_CLOSEST overload exists only from API 26; older levels use
                            // the seekTo overload that takes int milliseconds.
                            if (Build.VERSION.SDK_INT >= 26) {
                                activity.mediaPlayer.seekTo(seconds * 1000L,
                                    MediaPlayer.SEEK_CLOSEST)
                            } else {
                                activity.mediaPlayer.seekTo(seconds * 1000);
                            }
                        }


                    }
                }

                // Consuming every event, including DOWN, keeps the rest of the gesture coming to
                // this handle.
                return true
            }
            1 -> {
                val activity = target as AudioEditDealActivity
                val binding: ActivityAudioEditDealBinding = activity.binding
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The same snapshot as in mode 0, but for the end handle. Here the left
                        // edges and the linked right edges move, and endCutMs comes from the end
                        // label.
                        activity.endTouchStartX = event.rawX.toInt()
                        activity.endViewLeft = v.left
                        activity.endViewRight = v.right
                        activity.endHandleLeft = binding.viewEnd.left
                        activity.middleRight = binding.viewMiddle.right
                        activity.topRight = binding.viewTop.right
                        activity.bottomRight = binding.viewBottom.right
                        activity.endCutMs = AppUtils.parseDuration(binding.tvEndCut.text.toString()) * 1000

                    }

                    MotionEvent.ACTION_MOVE -> {
                        val deltaX = (event.rawX - activity.endTouchStartX).toInt()
                        // 超出右边界时切换背景
                        if (activity.endViewRight + deltaX >  binding.clCut.width){
                            binding.tvEnd.setBackgroundResource(2131165457)
                        }else{
                            binding.tvEnd.setBackgroundResource(2131165456)
                        }
                        // The end handle may sit exactly at the container's width but may never
                        // touch the start handle's right edge. When it is rejected, the views keep
                        // their last accepted positions.
                        if (activity.endViewRight + deltaX >  binding.clCut.width || activity.endViewLeft + deltaX <= binding.tvStart.right) return true
                        v.layout(activity.endViewLeft + deltaX, v.top, activity.endViewRight + deltaX, v.bottom)
                        v.postInvalidate()

                        // viewEnd's left edge follows the finger while its right edge stays fixed,
                        // mirroring viewStart.
                        binding.viewEnd.layout(activity.endHandleLeft + deltaX, binding.viewEnd.top, binding.viewEnd.right, binding.viewEnd.bottom)
                        binding.viewEnd.postInvalidate()

                        // The middle, top and bottom views move their right edges with the end
                        // handle.
                        binding.viewMiddle.layout(binding.viewMiddle.left, binding.viewMiddle.top, activity.middleRight + deltaX, binding.viewMiddle.bottom)
                        binding.viewMiddle.postInvalidate()

                        binding.viewTop.layout(binding.viewTop.left, binding.viewTop.top, activity.topRight + deltaX, binding.viewTop.bottom)
                        binding.viewTop.postInvalidate()

                        binding.viewBottom.layout(binding.viewBottom.left, binding.viewBottom.top, activity.bottomRight + deltaX, binding.viewBottom.bottom)
                        binding.viewBottom.postInvalidate()
                        // The new end in ms is endCutMs plus deltaX times totalDuration /
                        // cutWidth, with no special case for zero. At 100 ms/px, an end of 60000
                        // with deltaX -30 gives 57000, shown as 57 s. The product is computed as a
                        // Long so that long durations times pixels do not overflow Int.
                        binding.tvEndCut.text = TimeFormatUtils.formatDuration((activity.endCutMs + (activity.totalDuration.toLong() * deltaX / activity.cutWidth).toInt()) / 1000)

                        val deltaMs = activity.endCutMs + (activity.totalDuration.toLong() * deltaX / activity.cutWidth).toInt()
                        // If the playhead is at or beyond the new end, the playhead and the time
                        // label jump back to the start.
                        if (binding.sbPosition.progress >= deltaMs / 1000){
                            binding.sbPosition.progress = activity.parseTimeToSeconds(binding.tvStartCut.text.toString())
                            binding.sbPosition1.progress = activity.parseTimeToSeconds(binding.tvStartCut.text.toString())
                            binding.tvStartTime.text = binding.tvStartCut.text.toString()
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        val seconds = activity.parseTimeToSeconds(binding.tvEndCut.text.toString())
                        // On release, a playhead at or past the end also stops the player, cancels
                        // progressTimer and resets the play button image. The range length is
                        // refreshed only in this case.
                        if (binding.sbPosition.progress >= seconds){
                            binding.sbPosition.progress = activity.parseTimeToSeconds(binding.tvStartCut.text.toString())
                            binding.sbPosition1.progress = activity.parseTimeToSeconds(binding.tvStartCut.text.toString())
                            binding.tvStartTime.text = binding.tvStartCut.text.toString()
                            activity.mediaPlayer.stop()
                            activity.progressTimer.cancel()
                            binding.ivPlay.setImageResource(2131558497)
                            binding.sbPosition1.max = activity.parseTimeToSeconds(binding.tvEndCut.text.toString()) - activity.parseTimeToSeconds(binding.tvStartCut.text.toString())
                        }

                    }
                }
                // All end-handle events are consumed, just like the start handle's.
                return true
            }
            else -> {
                // The scroll state lives on the field itself. lastTouchY is written only on DOWN,
                // so later comparisons are made against the press point, not against the previous
                // move.
                val scroll = target as EditTextWithScrollView
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // 记录按下时的Y坐标
                        scroll.lastTouchY = event.y
                        // 禁止父容器拦截触摸事件
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    }

                    else -> {
                        // Scrolling down is tested first, so when both directions are possible
                        // only the top-edge rule is checked. Every action other than DOWN,
                        // including UP and CANCEL, goes through this branch.
                        if (scroll.canScrollVertically(1)) {
                            // 内容仍可向下滚动
                            if (scroll.scrollOffset == 0 && event.y >= scroll.lastTouchY) {
                                // 如果已经滚动到顶部，并且手指向下滑动，则允许父容器拦截触摸事件
                                v.parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                // 否则，禁止父容器拦截触摸事件
                                v.parent.requestDisallowInterceptTouchEvent(true)
                            }
                        } else if (scroll.canScrollVertically(-1)) {
                            // 内容仍可向上滚动
                            if (scroll.scrollOffset == scroll.scrollRange && event.y <= scroll.lastTouchY) {
                                // 如果已经滚动到底部，并且手指向上滑动，则允许父容器拦截触摸事件
                                v.parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                // 否则，禁止父容器拦截触摸事件
                                v.parent.requestDisallowInterceptTouchEvent(true)
                            }
                        } else {
                            // 输入框无法滚动，允许父容器拦截触摸事件
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
                // Returning false lets the view's own touch handling run as well, so the field
                // still scrolls and receives the touches itself.
                return false
            }
        }
    }
}
