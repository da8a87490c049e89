/*
 * Shows one blog post handed over as a JSON string. newInstance stores the string in the
 * arguments, and onCreateView reads it back. init then parses it with Gson into BlogData.Data and
 * fills the title, description, date line and cover image.
 */
package com.ixtavan.skill.prodigy.fragment.user;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.MainUserActivity;
import com.ixtavan.skill.prodigy.data.BlogData;
import com.ixtavan.skill.prodigy.databinding.FragmentBlogDetailBinding;
import com.ixtavan.skill.prodigy.fragment.BaseFragment;

public class BlogsDetailFragment extends BaseFragment {
    FragmentBlogDetailBinding binding;
    BlogData.Data data;
    /**
     * Raw JSON of the post, kept as text until init parses it.
     */
    String dataList;

    public static BlogsDetailFragment newInstance(String data) {
        Bundle arguments = new Bundle();
        arguments.putString("dataList", data);
        BlogsDetailFragment fragment = new BlogsDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            dataList = bundle.getString("dataList");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blog_detail, container, false);
        View view = binding.getRoot();
        readBundle(getArguments());
        ((MainUserActivity) getActivity()).setToolbar("Blog Detail", true);
        init();
        return view;
    }

    private void init() {
        data = new Gson().fromJson(dataList, BlogData.Data.class);

        binding.titleTV.setText(data.Blog.name);
        // Html.fromHtml turns the stored markup into styled text, so tags in the description are
        // rendered rather than shown.
        binding.desTV.setText(Html.fromHtml(data.Blog.description));
        // Date and time both come from the created field through the activity's helpers, joined as
        // "date at time".
        binding.dateTV.setText(baseActivity.parseDate(data.Blog.created) + " at " + baseActivity.parseTime(data.Blog.created));
        // The image name is appended to the media host, and both disk and memory caches are
        // skipped, so the cover is fetched from the network on each visit.
        Glide.with(baseActivity).load("https://media.example/" + data.Blog.image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(binding.coverIV);
    }
}
