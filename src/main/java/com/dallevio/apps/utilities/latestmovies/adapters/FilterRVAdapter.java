/*
 * Lists filter choices by name in a RecyclerView and reports a tapped row to a FilterClick
 * listener. The adapter keeps the list and listener it is given. onCreateViewHolder inflates a row
 * and binds its views. onBindViewHolder writes the FilterModel's name and sets a click handler on
 * the row container that passes the model at that position to listener.click.
 */
package com.dallevio.apps.utilities.latestmovies.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevio.apps.utilities.latestmovies.R;
import com.dallevio.apps.utilities.latestmovies.interfaces.FilterClick;
import com.dallevio.apps.utilities.latestmovies.model.FilterModel;

import java.util.ArrayList;
import java.util.List;

public class FilterRVAdapter extends RecyclerView.Adapter<FilterRVAdapter.ViewHolder> {

    /**
     * This is a raw List, so every read is cast to FilterModel. The constructor replaces the
     * initial empty list with the caller's list.
     */
    List filters = new ArrayList();
    Context context;

    FilterClick listener;

    public FilterRVAdapter(List<FilterModel> filters, FilterClick listener) {
        this.filters=filters;
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.txtThemeGenre.setText(((FilterModel)filters.get(position)).getName());
        // A new listener is set on each bind, replacing the one left from the row's earlier
        // position when the holder is recycled.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position used here is the one captured when the row was bound, not read
                // again at click time.
                listener.click(((FilterModel)filters.get(position)));
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_filter_theme_genre,null);
        ViewHolder viewHolder=new ViewHolder(view);
        context=parent.getContext();
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linContent)
        RelativeLayout content;

        @BindView(R.id.txtThemeGenre)
        TextView txtThemeGenre;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
