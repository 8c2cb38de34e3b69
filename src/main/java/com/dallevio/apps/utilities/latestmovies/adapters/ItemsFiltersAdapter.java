/*
 * Feeds a spinner with filter names and uses the same row for the closed spinner and for its
 * drop-down list. The entries come from a FilterModel list held by this adapter, not from
 * ArrayAdapter's own storage. For that reason getCount and getView are overridden to read this
 * list. getView reuses recycled rows through a ViewHolder kept in the view's tag, so inflating and
 * looking up views happens once per row view.
 */
package com.dallevio.apps.utilities.latestmovies.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevio.apps.utilities.latestmovies.R;
import com.dallevio.apps.utilities.latestmovies.model.FilterModel;

import java.util.ArrayList;
import java.util.List;

public class ItemsFiltersAdapter extends ArrayAdapter<String> {

    List filters=new ArrayList();
    Context context;

    public ItemsFiltersAdapter(@NonNull Context context, int resource,
                                    List<FilterModel> filters) {
        // No items are passed to the superclass, so its own list stays empty. getCount and getView
        // here read filters instead.
        super(context, resource);
        this.context=context;
        this.filters=filters;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return (filters==null) ? 0 : filters.size();
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        final ViewHolder holderView;

        if (convertView == null) {
            holderView = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_custom_spinner_filters, parent, false);
            holderView.name = (TextView) convertView.findViewById(R.id.txtNamePlatform);
            holderView.content = (LinearLayout) convertView.findViewById(R.id.linContent);


            convertView.setTag(holderView);
        }else{
            // A recycled row still carries the holder set when it was inflated, so the
            // findViewById lookups are skipped.
            holderView = (ViewHolder) convertView.getTag();
        }

        holderView.name.setText(((FilterModel)filters.get(position)).getName());



        return convertView;
    }

    //ViewHolder que contendra las vistas de cada fila
    private static class ViewHolder {
        TextView name;
        LinearLayout content;
    }
}
