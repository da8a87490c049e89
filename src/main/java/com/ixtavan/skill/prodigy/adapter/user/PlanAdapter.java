/*
 * Lists plans with their name, description and price, and sends a Buy tap to the hosting
 * PlanFrgament. A plan whose amount is empty is treated as tailored: its price is hidden and Buy
 * calls buyTailoredPlan at once. A priced plan first gets a client token from the server, using
 * the stored user's login token, and then hands its fields and that token to buyPlan. Only an
 * amount of exactly "0" hides the Buy button.
 */
package com.ixtavan.skill.prodigy.adapter.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.BaseActivity;
import com.ixtavan.skill.prodigy.data.PlanData;
import com.ixtavan.skill.prodigy.data.TokenData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.databinding.AdapterGetPlanBinding;
import com.ixtavan.skill.prodigy.fragment.user.PlanFrgament;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.MyViewHolder> {

    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView rateTV;

        TextView nameTV;

        TextView desTV;

        Button buyBT;

        public MyViewHolder(View view) {
            super(view);
            // As an inner class this writes the adapter's context field, replacing the activity
            // given to the constructor.
            context = itemView.getContext();

            rateTV = itemView.findViewById(R.id.rateTV);

            nameTV = itemView.findViewById(R.id.nameTV);

            desTV = itemView.findViewById(R.id.desTV);

            buyBT = itemView.findViewById(R.id.buyBT);

        }
    }


    /**
     * Held by reference; rows read name, description, amount, id and number_of_question from it
     * when they are bound and clicked.
     */
    private ArrayList<PlanData.Data> horizontalList;
    Context context;
    int type;
    BaseActivity baseActivity;
    AdapterGetPlanBinding adapterGetPlanBinding;
    boolean isPlan;
    PlanFrgament planFrgament;

    public PlanAdapter(ArrayList<PlanData.Data> horizontalList, BaseActivity context, boolean isPlan, PlanFrgament planFrgament) {
        this.horizontalList = horizontalList;
        this.context = context;
        this.baseActivity = context;
        this.type = type;
        this.isPlan = isPlan;
        this.planFrgament = planFrgament;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding field is reassigned for each new row, so it only ever refers to the most
        // recently inflated row.
        adapterGetPlanBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_get_plan, parent, false);
        View view = adapterGetPlanBinding.getRoot();
        return new PlanAdapter.MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.nameTV.setText(horizontalList.get(position).name);

        holder.desTV.setText(horizontalList.get(position).description);

        // A non-empty amount is parsed as a double and rounded to the nearest whole number, so
        // "499.5" becomes 500 and shows "Rs 500/-"; text that is not a number makes parseDouble
        // throw.
        if (!horizontalList.get(position).amount.equalsIgnoreCase("")) {
            int amt = (int) Math.round(Double.valueOf(Double.parseDouble(horizontalList.get(position).amount)));
            holder.rateTV.setText("Rs " + amt + "/-");
        }

        // An empty amount hides the price, so any text left from an earlier item on a recycled row
        // stays out of sight.
        holder.rateTV.setVisibility((horizontalList.get(position).amount.isEmpty())? View.GONE: View.VISIBLE);

        // This is an exact string match: "0" hides Buy, but "0.00" still shows it.
        if (horizontalList.get(position).amount.equalsIgnoreCase("0")) {
            holder.buyBT.setVisibility(View.GONE);
        } else {
            holder.buyBT.setVisibility(View.VISIBLE);
        }

        // The empty-amount check here matches the one that hid the price, so a plan with no price
        // always takes the tailored path.
        holder.buyBT.setOnClickListener(view -> {
            if (horizontalList.get(position).amount.isEmpty()) {
                // for tailored plan
                planFrgament.buyTailoredPlan();
            } else {
                // other plans
                getClientToken(horizontalList.get(position).id, horizontalList.get(position).name, horizontalList.get(position).description, horizontalList.get(position).number_of_question, horizontalList.get(position).amount);
            }
        });
    }

    /**
     * Fetches a payment client token for the current user and passes it, along with the plan
     * fields captured from the tapped row, to buyPlan. The failure branches handle a Forbidden
     * response, the expiry message, other messages and a null message, in that order.
     */
    private void getClientToken(final String id, final String name, final String description, final String number_of_question, final String amount) {
        // The user is read from the JSON stored under "user_data"; only its login_token is sent.
        final UserData.Data user = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        ServerRequest<TokenData> request;
        request = new ServerRequest<TokenData>(baseActivity, Consts.getToken(user.login_token), true) {
            @Override
            public void onCompletion(Call<TokenData> call, Response<TokenData> response) {
                if (response.body().response == Consts.STTAUSOK) {
                    // buyPlan only runs on an OK response, so the purchase flow never starts
                    // without a token.
                    planFrgament.buyPlan(id, name, description, number_of_question, amount, response.body().token);
                } else if (response.body().response == Consts.Forbidden) {
                    baseActivity.logout();
                } else if (response.body().mesg != null) {
                    if (response.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                        baseActivity.showToast(response.body().mesg);
                        baseActivity.logout();
                    } else {
                        baseActivity.showToast(response.body().mesg);
                    }
                } else {
                    baseActivity.gotoLoginActivity();
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return horizontalList.size();
    }
}
