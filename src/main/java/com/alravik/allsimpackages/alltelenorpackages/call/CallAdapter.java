/*
 * Turns a list of call packages into grid cells, each showing an item's title, volume and price.
 * Recycled rows keep their looked-up TextViews in a holder stored in the view's tag, so the
 * findViewById calls run only when a cell is first inflated.
 */
package com.alravik.allsimpackages.alltelenorpackages.call;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alravik.allsimpackages.alltelenorpackages.R;

import java.util.ArrayList;

public class CallAdapter extends ArrayAdapter<CallDataProvider> {
    private Context context;
    private int layoutResourceId;
    private ArrayList<CallDataProvider> data = new ArrayList<>();

    public CallAdapter(Context context, int layoutResourceId, ArrayList<CallDataProvider> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;
        if (row == null) {
            // The context passed to the constructor must be an Activity, or this cast throws.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.Title = (TextView) row.findViewById(R.id.pkg_title);
            holder.Price = (TextView) row.findViewById(R.id.price);
            holder.Volume = (TextView) row.findViewById(R.id.volume);
            holder.Activate = (TextView) row.findViewById(R.id.activate);
            row.setTag(holder);
        } else {
            // A recycled row already carries the holder that the inflate branch above attached to
            // it.
            holder = (ViewHolder) row.getTag();
        }
        CallDataProvider item = data.get(position);
        holder.Title.setText(item.getTitle());
        holder.Price.setText(item.getPrice());
        holder.Volume.setText(item.getVolume());
        // Replaces the plain price set two lines up, so a price of "1.20" shows as "Rs. 1.20/-".
        holder.Price.setText("Rs. " + item.getPrice() + "/-");
        return row;
    }

    /**
     * Caches one row's TextViews; Activate is looked up but gets no text in getView.
     */
    static class ViewHolder {
        TextView Title, Price, Volume, Activate;
    }
}
