/*
 * Binds a list of call packages to rows, inflating the given row layout only for new rows and
 * caching each row's text views in a holder. Each row shows the package's title and volume, with
 * its price shown as a rupee amount.
 */
package com.solbevan.zng.packages.Call;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solbevan.zng.packages.R;

import java.util.ArrayList;

public class CallAdapter extends ArrayAdapter<CallDataProvider> {
    private Context context;
    private int layoutResourceId;
    /**
     * The constructor replaces this empty list with the caller's list, the same one handed to the
     * superclass.
     */
    private ArrayList<CallDataProvider> data = new ArrayList<CallDataProvider>();

    public CallAdapter(Context context, int layoutResourceId,
                       ArrayList<CallDataProvider> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            // The context must be an Activity, or this cast throws.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.Title = (TextView) row.findViewById(R.id.pkg_title);
            holder.Price = (TextView) row.findViewById(R.id.price);
            holder.Volume = (TextView) row.findViewById(R.id.volume);
            holder.Activate = (TextView) row.findViewById(R.id.activate);
            // Recycled rows come back carrying this holder, so the lookups above run only for
            // newly inflated rows.
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        CallDataProvider p = data.get(position);
        holder.Title.setText(p.getTitle());
        holder.Price.setText(p.getPrice());
        holder.Volume.setText(p.getVolume());
        // This later call decides what Price shows: a price of "5" displays as "Rs. 5/-".
        holder.Price.setText("Rs. "+p.getPrice()+"/-");
        return row;
    }

    static class ViewHolder {
        TextView Title;
        TextView Price;
        TextView Volume;
        TextView Activate;
    }
}
