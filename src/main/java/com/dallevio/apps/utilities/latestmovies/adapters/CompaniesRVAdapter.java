/*
 * Shows production companies in a RecyclerView, each row holding a name and an optional logo. Each
 * list entry is one string with the name and the logo path joined by a pipe. onBindViewHolder
 * splits that string and fills or hides the row's views. onCreateViewHolder inflates the row,
 * binds its views through ButterKnife and stores the parent's context. Binding reads that context
 * to build the logo URL, so it depends on a holder having been created first.
 */
package com.dallevio.apps.utilities.latestmovies.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevio.apps.utilities.latestmovies.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CompaniesRVAdapter extends RecyclerView.Adapter<CompaniesRVAdapter.ViewHolder> {

    /**
     * Entries are shaped as name|logoPath. getItemCount reads the list's size directly, so the
     * list must not be null.
     */
    private List<String> companies;
    Context context;
    public CompaniesRVAdapter(List<String> companies) {
        this.companies=companies;
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //String company name | logo
        String[] data=companies.get(position).split("\\|", -1);

        // The pipe is escaped because split takes a regex. "Studio|/a.png" and "Studio|" give two
        // parts, since the limit keeps trailing empty parts. "Studio" gives one, and shows no logo.
        if(data.length>0) {

            if (!data[0].trim().isEmpty()) {
                holder.txtNameCompany.setVisibility(View.VISIBLE);
                holder.txtNameCompany.setText(data[0].trim());
            }else {
                holder.txtNameCompany.setVisibility(View.GONE);
            }

            if (data.length>1 && !data[1].trim().isEmpty()) {
                holder.imgCompany.setVisibility(View.VISIBLE);
                // The posterPath resource is a format pattern, filled here with the size segment
                // w200; the trimmed logo path is then appended to it to form the full image URL.
                String url=String.format(context.getString(R.string.posterPath),"w200");
                Picasso.get().load(url+data[1].trim()).into(holder.imgCompany);
            }else {
                // Cancelling first stops a load still pending for this recycled row from filling
                // the image after it has been cleared.
                Picasso.get().cancelRequest(holder.imgCompany);
                holder.imgCompany.setImageDrawable(null);
            }
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_companies,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        context=parent.getContext();
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgCompany)
        ImageView imgCompany;

        @BindView(R.id.txtNameCompany)
        TextView txtNameCompany;

        public ViewHolder( @NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
