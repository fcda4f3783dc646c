/*
 * Shows a list of saved recipes, each a TextHolder whose title, summary and tag travel together
 * through one row. onCreateViewHolder inflates favourites_veg_row, and the view holder looks up
 * its title, image, container and share views once. onBindViewHolder then fills in the title and
 * wires two taps. The tag serves as a font asset path: it sets the title's typeface, goes to
 * DescriptionActivity as the "font" extra, and decides how the text is converted before sharing.
 */
package com.tordanex.tamilrecipes.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordanex.tamilrecipes.DescriptionActivity;
import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.converter.TamilTransliterator;
import com.tordanex.tamilrecipes.font.LegacyFontConverter;
import com.tordanex.tamilrecipes.model.TextHolder;

import java.util.ArrayList;

public class FavouritesAdapter extends RecyclerView.Adapter<FavouritesAdapter.FavouritesViewHolder>{

    /**
     * Backing rows in display order, held by reference rather than copied, so the caller that
     * built the list shares it with the adapter.
     */
    private ArrayList<TextHolder> recipes;
    /**
     * Used to load asset fonts, read string resources, and start both the description screen and
     * the share chooser.
     */
    private Context context;

    public FavouritesAdapter(ArrayList<TextHolder> recipes, Context context) {
        this.recipes = recipes;
        this.context = context;
    }

    @NonNull
    @Override
    public FavouritesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.favourites_veg_row, parent, false);
        return new FavouritesViewHolder(view);
    }
    @Override
    public int getItemCount() {
        return recipes.size();
    }


    @Override
    public void onBindViewHolder(@NonNull final FavouritesViewHolder holder, int position) {
        final TextHolder item = recipes.get(position);
        // An empty tag means no custom font, so the title keeps the layout's typeface. A non-empty
        // tag is an asset path such as "Bamini.ttf", and the typeface is built again on every
        // bind.
        if(!item.getTag().isEmpty()){
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), item.getTag());
            holder.title.setTypeface(typeface);
        }
        holder.title.setText(item.getTitle());

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the row's title, summary and font tag to DescriptionActivity under the
                // keys "text", "desc" and "font". Unlike the main recipe list, no "drawable" extra
                // is sent.
                Intent intent = new Intent(context, DescriptionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("text", item.getTitle());
                bundle.putString("desc", item.getSummary());
                bundle.putString("font", item.getTag());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shareData;
                // A share carries plain text with no font, so text written for the Kruti Dev 010
                // or Bamini fonts is first run through the matching converter. Any other tag
                // shares the text unchanged. In every case the result is the title, a blank line,
                // the summary, and then the app link from R.string.app_url.
                if(item.getTag() != null && !item.getTag().isEmpty() && item.getTag().equalsIgnoreCase("Kruti Dev 010.ttf")){
                    shareData = LegacyFontConverter.convert(item.getTitle()+ " \n \n " + item.getSummary()) + "\n \n App : " +  context.getResources().getString(R.string.app_url) ;
                }else if(item.getTag() != null && !item.getTag().isEmpty() && item.getTag().equalsIgnoreCase("Bamini.ttf")){
                    shareData = TamilTransliterator.transliterate(item.getTitle() + " \n \n " + item.getSummary()) + "\n \n App : " +  context.getResources().getString(R.string.app_url) ;
                }
                else{
                    shareData = item.getTitle()+ " \n \n " + item.getSummary() + "\n \n App : " +  context.getResources().getString(R.string.app_url) ;
                }

                // A plain-text ACTION_SEND is wrapped in a chooser titled by share_using, so the
                // user picks the target app each time. The app name goes in as the subject.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareData);
                context.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(R.string.share_using)));
            }
        });

    }
    /**
     * Caches the row's views so that binding skips repeated findViewById lookups.
     */
    public  class FavouritesViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;
        private RelativeLayout container;
        private ImageButton shareButton;

        public FavouritesViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            image = view.findViewById(R.id.imageView);
            container = view.findViewById(R.id.relative);
            shareButton = view.findViewById(R.id.share);
        }
    }
}
