/*
 * Binds a list of PrinterModel rows into a RecyclerView and turns each tap into a call on its
 * Listener. The row itself and the rename, details and delete buttons each map to one callback.
 * The adapter holds its own copy of the list: setPrinters replaces it wholesale and remove drops
 * one row, so the positions it reports match that copy.
 */
package com.selnelin.poloprint.ui.printer_settings;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnelin.poloprint.R;
import com.selnelin.poloprint.model.PrinterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the printer list; a tap chooses the printer, the buttons rename, show or delete it.
 */
public class PrinterListAdapter extends RecyclerView.Adapter<PrinterListAdapter.ViewHolder> {

    public interface Listener {
        void onPrinterClicked(PrinterModel printer);

        void onRenameClicked(PrinterModel printer);

        void onDetailsClicked(PrinterModel printer);

        void onDeleteClicked(PrinterModel printer, int position);
    }

    private final Listener mListener;
    /**
     * Starts empty, so getItemCount is 0 before the first setPrinters call.
     */
    private List<PrinterModel> mPrinters = new ArrayList<>();

    public PrinterListAdapter(Listener listener) {
        mListener = listener;
    }

    public void setPrinters(List<PrinterModel> printers) {
        // Copying means later changes to the caller's list do not alter the rows until setPrinters
        // is called again.
        mPrinters = new ArrayList<>(printers);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // Rows after the removed one shift down by one; notifyItemRemoved animates out only that
        // row instead of rebinding everything.
        mPrinters.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_printer, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Listeners are set again on every bind, so a recycled holder never keeps acting on the
        // printer it showed before.
        final PrinterModel printer = mPrinters.get(position);
        // Title is the printer_row_title format filled with the name, then the host.
        holder.mTitle.setText(holder.itemView.getContext()
                .getString(R.string.printer_row_title, printer.name(), printer.host()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onPrinterClicked(printer);
            }
        });
        holder.mRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onRenameClicked(printer);
            }
        });
        holder.mDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onDetailsClicked(printer);
            }
        });
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so it stays
                // correct after earlier rows were removed without a rebind.
                mListener.onDeleteClicked(printer, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPrinters.size();
    }

    /**
     * Caches the four child views once per inflated row, so binding needs no further lookups.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mTitle;
        final View mRename;
        final View mDetails;
        final View mDelete;

        ViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.item_printer_title);
            mRename = itemView.findViewById(R.id.item_printer_rename);
            mDetails = itemView.findViewById(R.id.item_printer_details);
            mDelete = itemView.findViewById(R.id.item_printer_delete);
        }
    }
}
