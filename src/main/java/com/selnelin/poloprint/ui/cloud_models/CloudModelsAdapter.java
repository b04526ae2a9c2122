/*
 * Adapter for the cloud model list. It keeps its own copy of the FileModel list and the index of
 * one selected row, and binds each row through CloudModelViewHolder. When the selection changes,
 * only the affected rows are rebound. Replacing or removing files resets the selection.
 */
package com.selnelin.poloprint.ui.cloud_models;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.selnelin.poloprint.R;
import com.selnelin.poloprint.model.FilesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the cloud models; one selected row shows its action icons.
 */
class CloudModelsAdapter extends RecyclerView.Adapter<CloudModelViewHolder> {
    private final CloudModelViewHolder.Listener mListener;
    /**
     * One options object serves all rows; the placeholder shows when an image fails or has no URI.
     */
    private final DisplayImageOptions mImageOptions = new DisplayImageOptions.Builder()
            .showImageOnFail(R.drawable.ic_files_thumbnail_placeholder)
            .showImageForEmptyUri(R.drawable.ic_files_thumbnail_placeholder)
            .build();
    private final List<FilesModel.FileModel> mFiles = new ArrayList<>();
    /**
     * Index into mFiles, or NO_POSITION when no row is selected.
     */
    private int mSelected = RecyclerView.NO_POSITION;

    CloudModelsAdapter(CloudModelViewHolder.Listener listener) {
        mListener = listener;
    }

    void setFiles(List<FilesModel.FileModel> files) {
        mFiles.clear();
        mFiles.addAll(files);
        // Old indices may point to other files in the new list, so the selection is dropped.
        mSelected = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    void removeFile(int position) {
        // Rows after position shift down by one, so a kept selection could land on another file.
        // An out-of-range position throws IndexOutOfBoundsException.
        mFiles.remove(position);
        mSelected = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    /**
     * Selects the row, or unselects it when it is already selected.
     */
    void toggle(int position) {
        // A holder's position can be NO_POSITION while the layout is changing; such taps are
        // ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int previous = mSelected;
        // Example: with row 2 selected, tapping 5 rebinds row 2 hidden and row 5 shown. Tapping 5
        // again clears the selection and rebinds only row 5, since position equals previous.
        mSelected = position == previous ? RecyclerView.NO_POSITION : position;
        if (previous != RecyclerView.NO_POSITION) {
            notifyItemChanged(previous);
        }
        if (position != previous) {
            notifyItemChanged(position);
        }
    }

    @Override
    public CloudModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CloudModelViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cloud_model, parent, false), mListener);
    }

    @Override
    public void onBindViewHolder(CloudModelViewHolder holder, int position) {
        holder.bindFileModel(mFiles.get(position), mImageOptions);
        // Both branches set the state, because a recycled holder still shows the previous row's
        // state.
        if (position == mSelected) {
            holder.showOnClickView();
        }
        else {
            holder.hideOnClickView();
        }
    }

    @Override
    public int getItemCount() {
        return mFiles.size();
    }
}
