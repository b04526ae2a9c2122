/*
 * Displays one row of a list of cloud-stored model files and passes row actions to a Listener. The
 * constructor binds the views, resources and click handlers first. After that, bindFileModel fills
 * the text, sets button visibility from whether the file is STL, and starts an asynchronous
 * thumbnail load into the type icon through the shared ImageLoader. Each click handler passes the
 * bound file's URLs, or the adapter position, to the Listener given at construction.
 * showOnClickView and hideOnClickView switch the row between a selected look and the default look.
 */
package com.selnelin.poloprint.ui.cloud_models;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindInt;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.selnelin.poloprint.R;
import com.selnelin.poloprint.model.FilesModel;

public class CloudModelViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cloud_model_date_text_view)
    TextView mDateTextView;
    @BindView(R.id.cloud_model_size_text_view)
    TextView mFileSizeTextView;
    @BindView(R.id.cloud_model_name_text_view)
    TextView mFileNameTextView;
    @BindView(R.id.cloud_models_list_on_click_view)
    LinearLayout mOnClickView;
    @BindView(R.id.cloud_model_time_text_view)
    TextView mTimeTextView;
    @BindView(R.id.cloud_model_type_icon)
    ImageView mFileTypeIcon;
    @BindView(R.id.slice_cloud_model_icon)
    ImageView mSliceFileIcon;
    @BindView(R.id.load_cloud_model_icon)
    ImageView mLoadFileIcon;
    @BindView(R.id.printer_cloud_model_icon)
    ImageView mPrintFileIcon;
    @BindView(R.id.cloud_model_download_icon)
    ImageView mDownloadFileIcon;

    /**
     * Icons for file types and their SD-card variants, loaded from resources when the holder is
     * bound.
     */
    @BindDrawable(R.drawable.ic_file_gco_black_24dp)
    Drawable mFileGcoDrawable;
    @BindDrawable(R.drawable.ic_file_x3g_black_24dp)
    Drawable mFileX3gDrawable;
    @BindDrawable(R.drawable.ic_file_stl_black_24dp)
    Drawable mFileStlDrawable;

    @BindDrawable(R.drawable.ic_sd_storage_black_24dp)
    Drawable mSdDrawable;
    @BindDrawable(R.drawable.ic_sd_gco_storage_black_24dp)
    Drawable mSdGcoDrawable;
    @BindDrawable(R.drawable.ic_sd_x3g_storage_black_24dp)
    Drawable mSdX3gDrawable;
    @BindDrawable(R.drawable.ic_sd_stl_storage_black_24dp)
    Drawable mSdStlDrawable;

    /**
     * Background of a selected row, applied by showOnClickView; mDefaultColor restores the row in
     * hideOnClickView.
     */
    @BindColor(R.color.fileSelected)
    int mBackgroundColor;
    @BindColor(android.R.color.white)
    int mDefaultColor;

    @BindInt(android.R.integer.config_longAnimTime)
    int mLongAnimTime;

    @BindString(R.string.file_origin_sdcard)
    String SDCARD;

    /**
     * The same view as itemView; it supplies the row background and the Toast context.
     */
    private final View mView;
    private final Listener mListener;
    /**
     * Null until the first bindFileModel call, so the handlers that read it need the row to be
     * bound before it is clicked.
     */
    private FilesModel.FileModel mFileModel;

    public CloudModelViewHolder(View itemView, Listener listener) {
        super(itemView);
        mView = itemView;
        this.mListener = listener;
        // Fills every @Bind field and wires the @OnClick methods; no method here may touch those
        // fields before this call.
        ButterKnife.bind(this, itemView);
    }

    /**
     * A RecyclerView reuses holders, so each call overwrites the text, icon visibility and
     * thumbnail left by the previous file.
     */
    public void bindFileModel(FilesModel.FileModel fileModel, DisplayImageOptions imageOptions) {
        mFileModel = fileModel;
        mFileNameTextView.setText(fileModel.name());
        mFileSizeTextView.setText(fileModel.size());
        mDateTextView.setText(fileModel.date());
        mTimeTextView.setText(fileModel.time());
        setSliceFileIcon(fileModel);

        // The image loads asynchronously; the caller's imageOptions decide caching and placeholder
        // behaviour, and results arrive through the listener below.
        ImageLoader.getInstance()
                .displayImage(fileModel.bitmapUrl(), mFileTypeIcon, imageOptions,
                        new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                String message = null;
                                switch (failReason.getType()) {
                                    case IO_ERROR:
                                        message = "Input/Output error";
                                        break;
                                    case DECODING_ERROR:
                                        message = "Image can't be decoded";
                                        break;
                                    case NETWORK_DENIED:
                                        message = "Downloads are denied";
                                        break;
                                    case OUT_OF_MEMORY:
                                        message = "Out Of Memory error";
                                        break;
                                    case UNKNOWN:
                                        message = "Unknown error";
                                        break;
                                    default:
                                        break;
                                }
                                // Any exception from building or showing the Toast is caught here,
                                // so it never reaches the image loader's callback.
                                try {
                                    Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT)
                                            .show();
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                Log.d("", "onLoadingComplete:");
                            }
                        });
    }

    /**
     * INVISIBLE hides the print and download icons but keeps their space in the row, unlike GONE.
     */
    public void showButton(boolean selected) {
        mPrintFileIcon.setVisibility(View.INVISIBLE);
        mDownloadFileIcon.setVisibility(View.INVISIBLE);
    }

    public void enableButton(boolean enabled) {
    }

    /**
     * An STL file gets its print icon set to GONE, and any other file gets VISIBLE. The load and
     * slice icons are set to GONE in both cases.
     */
    private void setSliceFileIcon(final FilesModel.FileModel fileModel) {

        boolean isStl = fileModel.isStl();
        mPrintFileIcon.setVisibility(isStl ? View.GONE : View.VISIBLE);
        mLoadFileIcon.setVisibility(View.GONE);
        mSliceFileIcon.setVisibility(View.GONE);
    }

    @OnClick(R.id.cloud_model_visible_card_view)
    void visibleLayoutClicked() {
        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the item is being
        // removed or the layout is pending; the value is passed on unchanged.
        mListener.fileViewClicked(this.getAdapterPosition());
    }

    @OnClick(R.id.printer_cloud_model_icon)
    void printerButtonClicked() {
        // Printing receives both the download URL and the API URL of the bound file.
        mListener.printButtonClicked(mFileModel.downloadUrl(), mFileModel.apiUrl());
    }

    @OnClick(R.id.cloud_model_delete_icon)
    void deleteButtonClicked() {
        mListener.deleteButtonClicked(mFileModel.apiUrl(), this.getAdapterPosition());
    }

    @OnClick(R.id.cloud_model_details_icon)
    void onDetailsClicked() {
        // Shows a fixed message and does not call the listener.
        Toast.makeText(mView.getContext(), "No file details found", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.load_cloud_model_icon)
    void loadButtonClicked() {
        mListener.loadButtonClicked(mFileModel.apiUrl());
    }

    @OnClick(R.id.cloud_model_download_icon)
    void downloadButtonClicked() {
        mListener.downloadButtonClicked(mFileModel.downloadUrl());
    }

    @OnClick(R.id.slice_cloud_model_icon)
    void sliceButtonClicked() {
        mListener.sliceButtonClicked(mFileModel.apiUrl());
    }

    /**
     * Selected state: the extra click layout is shown and the row takes the selection color.
     */
    public void showOnClickView() {
        mOnClickView.setVisibility(View.VISIBLE);
        mView.setBackgroundColor(mBackgroundColor);
    }

    public void hideOnClickView() {
        mOnClickView.setVisibility(View.GONE);
        mView.setBackgroundColor(mDefaultColor);
    }

    /**
     * Implemented by the list's owner. It receives URLs or adapter positions, never the FileModel
     * itself.
     */
    public interface Listener {
        void fileViewClicked(int position);

        void deleteButtonClicked(String apiUrl, int position);

        void loadButtonClicked(String apiUrl);

        void sliceButtonClicked(String apiUrl);

        void downloadButtonClicked(String url);

        void printButtonClicked(String downloadUrl, String apiUrl);
    }
}
