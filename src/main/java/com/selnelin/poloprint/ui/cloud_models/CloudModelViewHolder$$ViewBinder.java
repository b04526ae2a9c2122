/*
 * Connects a CloudModelViewHolder to its inflated row layout. bind looks up each required view by
 * resource id, stores it in the holder's field, and attaches debounced click listeners that
 * forward to the holder's handler methods. It then loads drawables, colors, an animation duration
 * and a string from the resources of the source's context. The returned InnerUnbinder keeps every
 * view that got a listener, so unbind can detach the listeners and null the holder's view fields.
 * A binding can be undone once; a second unbind throws IllegalStateException.
 */
package com.selnelin.poloprint.ui.cloud_models;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.selnelin.poloprint.R;

public class CloudModelViewHolder$$ViewBinder<T extends CloudModelViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each view that receives a click listener can be recorded on
    // it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is not in the layout, and the quoted description names the
    // field in that error; castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.cloud_model_name_text_view, "field 'mFileNameTextView'");
    target.mFileNameTextView = finder.castView(view, R.id.cloud_model_name_text_view, "field 'mFileNameTextView'");
    view = finder.findRequiredView(source, R.id.cloud_model_size_text_view, "field 'mFileSizeTextView'");
    target.mFileSizeTextView = finder.castView(view, R.id.cloud_model_size_text_view, "field 'mFileSizeTextView'");
    view = finder.findRequiredView(source, R.id.cloud_models_list_on_click_view, "field 'mOnClickView'");
    target.mOnClickView = finder.castView(view, R.id.cloud_models_list_on_click_view, "field 'mOnClickView'");
    view = finder.findRequiredView(source, R.id.cloud_model_type_icon, "field 'mFileTypeIcon'");
    target.mFileTypeIcon = finder.castView(view, R.id.cloud_model_type_icon, "field 'mFileTypeIcon'");
    view = finder.findRequiredView(source, R.id.cloud_model_date_text_view, "field 'mDateTextView'");
    target.mDateTextView = finder.castView(view, R.id.cloud_model_date_text_view, "field 'mDateTextView'");
    view = finder.findRequiredView(source, R.id.cloud_model_time_text_view, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.cloud_model_time_text_view, "field 'mTimeTextView'");
    // This view feeds both a field and a click handler, which is why its description mentions both
    // and why the unbinder also keeps it.
    view = finder.findRequiredView(source, R.id.load_cloud_model_icon, "field 'mLoadFileIcon' and method 'loadButtonClicked'");
    target.mLoadFileIcon = finder.castView(view, R.id.load_cloud_model_icon, "field 'mLoadFileIcon'");
    unbinder.loadIconView = view;
    // A debouncing listener drops clicks that arrive before its pending re-enable runs, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loadButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.printer_cloud_model_icon, "field 'mPrintFileIcon' and method 'printerButtonClicked'");
    target.mPrintFileIcon = finder.castView(view, R.id.printer_cloud_model_icon, "field 'mPrintFileIcon'");
    unbinder.printIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.printerButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.slice_cloud_model_icon, "field 'mSliceFileIcon' and method 'sliceButtonClicked'");
    target.mSliceFileIcon = finder.castView(view, R.id.slice_cloud_model_icon, "field 'mSliceFileIcon'");
    unbinder.sliceIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sliceButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.cloud_model_download_icon, "field 'mDownloadFileIcon' and method 'downloadButtonClicked'");
    target.mDownloadFileIcon = finder.castView(view, R.id.cloud_model_download_icon, "field 'mDownloadFileIcon'");
    unbinder.downloadIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.downloadButtonClicked();
      }
    });
    // The card view has only a click handler and no holder field, so the unbinder's reference is
    // the only way to clear its listener later.
    view = finder.findRequiredView(source, R.id.cloud_model_visible_card_view, "method 'visibleLayoutClicked'");
    unbinder.visibleCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.visibleLayoutClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.cloud_model_delete_icon, "method 'deleteButtonClicked'");
    unbinder.deleteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.cloud_model_details_icon, "method 'onDetailsClicked'");
    unbinder.detailsIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDetailsClicked();
      }
    });
    // Resources are resolved with the context's theme, so drawables and colors that depend on
    // theme attributes match the screen they appear on.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mFileGcoDrawable = Utils.getDrawable(res, theme, R.drawable.ic_file_gco_black_24dp);
    target.mFileX3gDrawable = Utils.getDrawable(res, theme, R.drawable.ic_file_x3g_black_24dp);
    target.mFileStlDrawable = Utils.getDrawable(res, theme, R.drawable.ic_file_stl_black_24dp);
    target.mSdDrawable = Utils.getDrawable(res, theme, R.drawable.ic_sd_storage_black_24dp);
    target.mSdGcoDrawable = Utils.getDrawable(res, theme, R.drawable.ic_sd_gco_storage_black_24dp);
    target.mSdX3gDrawable = Utils.getDrawable(res, theme, R.drawable.ic_sd_x3g_storage_black_24dp);
    target.mSdStlDrawable = Utils.getDrawable(res, theme, R.drawable.ic_sd_stl_storage_black_24dp);
    target.mBackgroundColor = Utils.getColor(res, theme, R.color.fileSelected);
    target.mDefaultColor = Utils.getColor(res, theme, android.R.color.white);
    // config_longAnimTime is a platform integer resource holding a duration in milliseconds.
    target.mLongAnimTime = res.getInteger(android.R.integer.config_longAnimTime);
    target.SDCARD = res.getString(R.string.file_origin_sdcard);
    return unbinder;
  }

  /**
   * Subclass binders can override this protected factory to return their own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the views that have listeners, so bindings can be undone without
   * searching the layout again.
   */
  protected static class InnerUnbinder<T extends CloudModelViewHolder> implements Unbinder {
    /**
     * Non-null until unbind runs; null marks the bindings as already cleared.
     */
    private T target;

    View loadIconView;

    View printIconView;

    View sliceIconView;

    View downloadIconView;

    View visibleCardView;

    View deleteIconView;

    View detailsIconView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so every subclass keeps the double-unbind check; subclasses extend unbind(T)
     * instead.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the fields are reset is what makes a second call throw.
      target = null;
    }

    /**
     * Only view fields are nulled; the drawables, colors, duration and string assigned in bind
     * stay on the holder.
     */
    protected void unbind(T target) {
      target.mFileNameTextView = null;
      target.mFileSizeTextView = null;
      target.mOnClickView = null;
      target.mFileTypeIcon = null;
      target.mDateTextView = null;
      target.mTimeTextView = null;
      // The anonymous listeners capture the target, so removing them stops the views from keeping
      // the holder reachable.
      loadIconView.setOnClickListener(null);
      target.mLoadFileIcon = null;
      printIconView.setOnClickListener(null);
      target.mPrintFileIcon = null;
      sliceIconView.setOnClickListener(null);
      target.mSliceFileIcon = null;
      downloadIconView.setOnClickListener(null);
      target.mDownloadFileIcon = null;
      visibleCardView.setOnClickListener(null);
      deleteIconView.setOnClickListener(null);
      detailsIconView.setOnClickListener(null);
    }
  }
}
