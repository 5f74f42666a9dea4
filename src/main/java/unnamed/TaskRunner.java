package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.EditTextPreferenceDialogFragmentCompat;
import androidx.recyclerview.widget.FastScroller;

import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.liblauncher.launcherguide.GuideSetDefaultActivity;
import com.liblauncher.launcherguide.GuideSetDefaultView;
import com.material.widget.FloatingActionButton;
import com.ixrato.kidzone.KidZoneActivity;
import com.ixrato.kidzone.layout.KidTimerView;

import java.util.ArrayList;
import java.util.List;

import launcher.new4d.launcher.home.R;

/**
 * Runs one fixed action chosen by type against target. Target must have the type each case casts
 * it to, or run throws ClassCastException. Any type outside 0 to 28 falls to the default case.
 */
public final class TaskRunner implements Runnable {
    public final int type;
    public final Object target;

    public TaskRunner(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        boolean mouseEvent = false;
        int kind = this.type;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                actionBarOverlayLayout.haltActionBarHideOffsetAnimations();
                // Stops any running hide animation before starting the slide back to translationY
                // 0, so two animators never drive the same view at once.
                actionBarOverlayLayout.mCurrentActionBarTopAnimator = actionBarOverlayLayout.mActionBarTop.animate().translationY(0.0f).setListener(actionBarOverlayLayout.mTopAnimatorListener);
                return;
            case 1:
                ((AdHandler) obj).handleSignal(AdSignal.DEFAULT);
                return;
            case 2:
                ((AdController) obj).handleSignal(AdSignal.DEFAULT);
                return;
            case 3:
                ((AdHandlerRef) obj).handler.handleSignal(AdSignal.DEFAULT);
                return;
            case 4:
                // If loading fails, the previously cached value stays in place and the exception
                // is only printed.
                try {
                    ContextValueCache.cachedValue = ContextValueCache.load((Context) obj).value;
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                ComposeRootView composeView = (ComposeRootView) obj;
                // Drops other pending posts of this same runnable, so a burst of schedules yields
                // one simulated event.
                composeView.removeCallbacks(this);
                MotionEvent motionEvent = composeView.lastMotionEvent;
                if (motionEvent != null) {
                    // Tool type 3 is MotionEvent.TOOL_TYPE_MOUSE.
                    if (motionEvent.getToolType(0) == 3) {
                        mouseEvent = true;
                    }
                    boolean wasMouseEvent = mouseEvent;
                    int actionMasked = motionEvent.getActionMasked();
                    // Nothing is replayed once the pointer has lifted. For a mouse that means
                    // ACTION_UP (1) or ACTION_HOVER_EXIT (10). For touch it means ACTION_UP only.
                    if (wasMouseEvent) {
                        if (actionMasked == 10 || actionMasked == 1) {
                            return;
                        }
                    } else if (actionMasked == 1) {
                        return;
                    }
                    // Hover enter (9) and hover move (7) are replayed as hover moves (7). Anything
                    // else is replayed as ACTION_MOVE (2), stamped with relayoutTime.
                    composeView.sendSimulatedEvent(motionEvent, (actionMasked == 7 || actionMasked == 9) ? 7 : 2, composeView.relayoutTime, false);
                    return;
                }
                return;
            case 6:
                ProgressIndicatorView progressView = (ProgressIndicatorView) obj;
                ((AnimatedVisibilityDrawable) progressView.getCurrentDrawable()).setVisibleAnimated(false, false, true);
                // A null drawable counts as hidden. The view becomes INVISIBLE (4) only when
                // neither drawable is still visible.
                if ((progressView.getProgressDrawable() == null || !progressView.getProgressDrawable().isVisible()) && (progressView.getIndeterminateDrawable() == null || !progressView.getIndeterminateDrawable().isVisible())) {
                    progressView.setVisibility(4);
                    return;
                }
                return;
            case 7:
                FlagHolder flagHolder = (FlagHolder) obj;
                flagHolder.flag = true;
                return;
            case 8:
                ((ActionTarget) obj).perform();
                return;
            case 9:
                WallpaperWatcher watcher = (WallpaperWatcher) obj;
                for (Object listener : watcher.listeners) {
                    if (listener != null) {
                        WallpaperEvents.notifyChanged();
                        break;
                    }
                    watcher.wallpaperManager.getWallpaperInfo().getClass();
                }
                return;
            case 10:
                ((Carousel) obj).mMotionLayout.setProgress(0.0f);
                throw null;
            case 11:
                LongPressChecker longPressChecker = (LongPressChecker) obj;
                View view2 = longPressChecker.view;
                // Fires at most once per press. The view must still be attached, its window
                // focused, and no long press done yet. Pressed state is cleared only when
                // performLongClick reports the click as handled.
                if (view2.isLongClickable() && longPressChecker.view.getParent() != null && longPressChecker.view.hasWindowFocus() && !longPressChecker.longPressPerformed && longPressChecker.view.performLongClick()) {
                    longPressChecker.view.setPressed(false);
                    longPressChecker.longPressPerformed = true;
                    return;
                }
                return;
            case 12:
                DialogFragment dialogFragment = (DialogFragment) obj;
                dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog);
                return;
            case 13:
                ActivatableDrawable activatableDrawable = (ActivatableDrawable) obj;
                activatableDrawable.setActive(true);
                activatableDrawable.invalidateSelf();
                return;
            case 14:
                ((EditTextPreferenceDialogFragmentCompat) obj).scheduleShowSoftInputInner();
                return;
            case 15:
                FastScroller fastScroller = (FastScroller) obj;
                ValueAnimator valueAnimator = fastScroller.mShowHideAnimator;
                int animationState = fastScroller.mAnimationState;
                // State 1 cancels the running animator first. State 2 goes straight on. Any other
                // state leaves the animator untouched.
                if (animationState == 1) {
                    valueAnimator.cancel();
                } else if (animationState != 2) {
                    return;
                }
                fastScroller.mAnimationState = 3;
                // Fades from the current value rather than from 1. A scroller at 0.5 animates 0.5
                // to 0 over the full 500 ms.
                float animatedValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                valueAnimator.setFloatValues(animatedValue, 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            case 16:
                View fabView = (View) obj;
                ((FloatingActionButton) fabView).e();
                View label = (View) fabView.getTag(R.id.fab_label);
                return;
            case 17:
                ViewParent parent = ((TouchInterceptHelper) obj).view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    return;
                }
                return;
            case 18:
                ((Fragment) obj).startPostponedEnterTransition();
                return;
            case 19:
                androidx.fragment.app.i pending = (androidx.fragment.app.i) obj;
                if (pending.b.isEmpty()) {
                    return;
                }
                pending.e();
                return;
            case 20:
                ((FragmentManager) obj).execPendingActions(true);
                return;
            case 21:
                DeferredUpdater deferredUpdater = (DeferredUpdater) obj;
                // The flag is cleared before update, so work triggered by update can schedule a
                // new run.
                deferredUpdater.updateScheduled = false;
                deferredUpdater.update();
                return;
            case 22:
                GuideSetDefaultActivity guideSetDefaultActivity = (GuideSetDefaultActivity) obj;
                guideSetDefaultActivity.guideContainer.setAlpha(1.0f);
                guideSetDefaultActivity.firstAnimator.start();
                guideSetDefaultActivity.secondAnimator.start();
                GuideSetDefaultView guideSetDefaultView = guideSetDefaultActivity.guideView;
                // Each run replays the set once and uses up one repeat. A missing view or a count
                // of zero ends the loop.
                if (guideSetDefaultView == null || guideSetDefaultView.repeatCount == 0) {
                    return;
                }
                AnimatorSet animatorSet = guideSetDefaultView.animatorSet;
                if (animatorSet != null) {
                    animatorSet.start();
                }
                guideSetDefaultView.repeatCount--;
                return;
            case 23:
                IconShapeSettingActivity iconShapeSettingActivity = (IconShapeSettingActivity) obj;
                ArrayList previewIcons = iconShapeSettingActivity.previewIcons;
                PackageManager packageManager = iconShapeSettingActivity.getPackageManager();
                // Adds one bitmap per preview app, in previewApps order. It uses the icon of the
                // first matching activity, or a copy of the default icon when nothing resolves.
                // refreshPreview runs once, after every app is handled.
                int index = 0;
                while (true) {
                    ArrayList previewApps = IconShapeSettingActivity.previewApps;
                    if (index >= previewApps.size()) {
                        iconShapeSettingActivity.refreshPreview();
                        return;
                    }
                    PreviewApp previewApp = (PreviewApp) previewApps.get(index);
                    List activities = packageManager.queryIntentActivities(previewApp.intent, 0);
                    if (activities.size() > 0) {
                        previewIcons.add(IconUtils.createIconBitmap(((ResolveInfo) activities.get(0)).loadIcon(packageManager), iconShapeSettingActivity.getApplicationContext()));
                    } else {
                        previewIcons.add(Bitmap.createBitmap(previewApp.defaultIcon));
                    }
                    index++;
                }
            case 24:
                ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) obj;
                // The fade runs only once, because hintShown is cleared right after it starts.
                if (imageSelectorActivity.hintShown) {
                    ObjectAnimator.ofFloat(imageSelectorActivity.hintView, "alpha", 1.0f, 0.0f).setDuration(300L).start();
                    imageSelectorActivity.hintShown = false;
                    return;
                }
                return;
            case 25:
                KidZoneActivity kidZoneActivity = (KidZoneActivity) obj;
                // Reposts itself every 1000 ms before touching the view.
                kidZoneActivity.handler.postDelayed(this, 1000L);
                KidTimerView kidTimerView = kidZoneActivity.timerView;
                if (kidTimerView != null) {
                    // A pendingTime of zero is not pushed to the timer view.
                    if (KidZoneActivity.pendingTime != 0) {
                        kidTimerView.setTimes(KidZoneActivity.pendingTime);
                    }
                }
                KidZoneActivity.pendingTime -= 1000;
                return;
            case 26:
                ((BusyStateOwner) obj).state.busy = false;
                return;
            case 27:
                ((PatternResetter) obj).patternView.clearPattern();
                return;
            case 28:
                StateTransitionDrawable transitionDrawable = (StateTransitionDrawable) obj;
                // Progress is elapsed time over duration, capped at 1. For example, 150 ms into a
                // 300 ms transition gives 0.5 before interpolation. The final frame applies
                // exactly 1, uninterpolated, and stops.
                float progress = Math.min(1.0f, (float) (SystemClock.uptimeMillis() - transitionDrawable.startTime) / transitionDrawable.duration);
                int state = transitionDrawable.targetState;
                if (progress == 1.0f) {
                    transitionDrawable.applyProgress(1.0f, state);
                    transitionDrawable.running = false;
                } else {
                    transitionDrawable.applyProgress(transitionDrawable.interpolator.getInterpolation(progress), state);
                }
                if (transitionDrawable.running) {
                    // Schedules the next frame about 16 ms ahead, roughly 60 per second, for as
                    // long as running stays set.
                    transitionDrawable.scheduleSelf(transitionDrawable.updater, SystemClock.uptimeMillis() + 16L);
                    return;
                }
                return;
            default:
                PendingValueHolder holder = (PendingValueHolder) obj;
                Object value;
                // Taking the value and resetting it to NOT_SET under the lock hands each stored
                // value to exactly one run. setValue is called outside the lock.
                synchronized (holder.lock) {
                    value = holder.pendingValue;
                    holder.pendingValue = PendingValueHolder.NOT_SET;
                }
                holder.setValue(value);
                return;
        }
    }
}
