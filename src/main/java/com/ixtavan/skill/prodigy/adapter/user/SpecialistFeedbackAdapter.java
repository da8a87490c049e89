/*
 * Shows specialists with their full name, their HTML description and a round avatar, plus a "see
 * more" link that opens the whole description in a dialog. Avatars are loaded with Glide as
 * bitmaps, centre-cropped and wrapped in a circular drawable. An empty image name, or a load that
 * throws when it starts, falls back to the bundled user drawable.
 */
package com.ixtavan.skill.prodigy.adapter.user;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.BaseActivity;
import com.ixtavan.skill.prodigy.data.SpecialistData;
import com.ixtavan.skill.prodigy.databinding.AdapterSpeacialistBinding;

import java.util.ArrayList;

public class SpecialistFeedbackAdapter extends RecyclerView.Adapter<SpecialistFeedbackAdapter.MyViewHolder> {

    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView userIV;

        TextView nameTV;

        TextView desTV;

        TextView seeMoreTV;

        public MyViewHolder(View view) {
            super(view);
            // As an inner class this writes the adapter's context field with the row's context.
            context = itemView.getContext();

            userIV = itemView.findViewById(R.id.userIV);

            nameTV = itemView.findViewById(R.id.nameTV);

            desTV = itemView.findViewById(R.id.desTV);

            seeMoreTV = itemView.findViewById(R.id.seeMoreTV);

        }
    }


    private ArrayList<SpecialistData.Data> horizontalList;
    Context context;
    int type;
    BaseActivity baseActivity;
    AdapterSpeacialistBinding adapterSpeacialistBinding;

    public SpecialistFeedbackAdapter(ArrayList<SpecialistData.Data> horizontalList, BaseActivity context) {
        this.horizontalList = horizontalList;
        this.context = context;
        this.baseActivity = context;
        this.type = type;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        adapterSpeacialistBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_speacialist, parent, false);
        View view = adapterSpeacialistBinding.getRoot();
        return new SpecialistFeedbackAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // With Java string concatenation, a null f_name or l_name appears as the text "null".
        holder.nameTV.setText(horizontalList.get(position).f_name + " " + horizontalList.get(position).l_name);

        if (horizontalList.get(position).specialist != null) {
            // Html.fromHtml turns the markup into styled text; a null description clears the field
            // so a recycled row drops the previous specialist's text.
            holder.desTV.setText(Html.fromHtml(horizontalList.get(position).specialist));
        } else {
            holder.desTV.setText("");
        }

        if (horizontalList.get(position).image.equalsIgnoreCase("")) {
            // A load still pending for the row's earlier specialist must not land here.
            Glide.clear(holder.userIV);
            holder.userIV.setImageDrawable(baseActivity.getResources().getDrawable(R.drawable.user));
        } else {

            try {
                // The image name is added to a fixed base path; setResource is overridden so the
                // loaded bitmap is shown as a circle rather than a square.
                Glide.with(baseActivity).load("https://media.example/" + horizontalList.get(position).image).asBitmap().centerCrop().into(new BitmapImageViewTarget(holder.userIV) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(baseActivity.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        holder.userIV.setImageDrawable(circularBitmapDrawable);
                    }
                });
            } catch (Exception e) {
                // Only an exception thrown while the load is being set up is caught here, and it
                // shows the same default avatar as an empty image name.
                holder.userIV.setImageDrawable(baseActivity.getResources().getDrawable(R.drawable.user));
            }
        }

        holder.seeMoreTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a description there is nothing more to show.
                if (horizontalList.get(position).specialist != null) {
                    showMoreDialog(Html.fromHtml(horizontalList.get(position).specialist));
                }
            }
        });

    }

    /**
     * Shows the description in an AlertDialog that has only an OK button, which dismisses it.
     */
    private void showMoreDialog(Spanned message) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only one button is set, so the positive check is the only case this listener
                // receives.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss();
                }
            }
        };

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(baseActivity);
        alertDialog.setMessage(message).setPositiveButton("OK", dialogClickListener).show();
    }

    @Override
    public int getItemCount() {
        return horizontalList.size();
    }
}
