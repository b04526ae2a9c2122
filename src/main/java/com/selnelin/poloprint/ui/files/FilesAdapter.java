/*
 * RecyclerView adapter that keeps its own copy of the file list and binds each file's name and
 * size into a row. Each row holder remembers the file it is bound to. Its three icons call the
 * presenter to print that file, to send its file command, or to delete it along with the row's
 * current position. setFiles replaces the whole list, and removeFile drops one row after the
 * presenter confirms a delete.
 */
package com.selnelin.poloprint.ui.files;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnelin.poloprint.R;
import com.selnelin.poloprint.model.FilesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the printer's files; the row icons print, select or delete the file through the presenter.
 */
class FilesAdapter extends RecyclerView.Adapter<FilesAdapter.FileViewHolder> {
    private final FilesPresenter mPresenter;
    /**
     * The adapter owns this list. setFiles copies into it, so later changes to the caller's list
     * do not reach the rows.
     */
    private final List<FilesModel.FileModel> mFiles = new ArrayList<>();

    FilesAdapter(FilesPresenter presenter) {
        mPresenter = presenter;
    }

    void setFiles(List<FilesModel.FileModel> files) {
        mFiles.clear();
        mFiles.addAll(files);
        notifyDataSetChanged();
    }

    void removeFile(int position) {
        // position must be a valid index, or List.remove throws IndexOutOfBoundsException.
        // notifyItemRemoved updates only that row instead of rebinding them all.
        mFiles.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_file, parent, false));
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        FilesModel.FileModel fileModel = mFiles.get(position);
        // Holders are recycled, so the bound file is stored again on each bind. The click
        // listeners read this field when clicked, not when the holder was created.
        holder.mFileModel = fileModel;
        holder.mNameTextView.setText(fileModel.name());
        holder.mSizeTextView.setText(fileModel.size());
    }

    @Override
    public int getItemCount() {
        return mFiles.size();
    }

    class FileViewHolder extends RecyclerView.ViewHolder {
        final TextView mNameTextView;
        final TextView mSizeTextView;
        FilesModel.FileModel mFileModel;

        FileViewHolder(View itemView) {
            super(itemView);
            mNameTextView = (TextView) itemView.findViewById(R.id.file_name_text_view);
            mSizeTextView = (TextView) itemView.findViewById(R.id.file_size_text_view);
            itemView.findViewById(R.id.file_print_icon).setOnClickListener(v -> mPresenter.printFile(mFileModel));
            itemView.findViewById(R.id.file_load_icon).setOnClickListener(v -> mPresenter.sendFileCommand(mFileModel));
            // getAdapterPosition is read at click time, so it accounts for rows removed earlier.
            // It is RecyclerView.NO_POSITION (-1) while the row awaits layout.
            itemView.findViewById(R.id.file_delete_icon).setOnClickListener(
                    v -> mPresenter.deleteFile(mFileModel, getAdapterPosition()));
        }
    }
}
