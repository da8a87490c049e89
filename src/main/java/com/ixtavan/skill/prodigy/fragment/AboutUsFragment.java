/*
 * Shows a static text page, either an about text or a long numbered policy, in a fragment hosted
 * by one of two main activities. newInstance packs two flags into the arguments. onCreateView
 * inflates the binding, reads the flags back with readBundle, titles the host's toolbar by casting
 * the activity according to isUserSetting, and then init fills contentTV. getData offers a
 * server-backed way to fill the same TextView: it parses the stored user record for its login
 * token, sends an about request with a type, and on reply sets the text, logs out, or shows the
 * server message.
 */
package com.ixtavan.skill.prodigy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.MainUserActivity;
import com.ixtavan.skill.prodigy.activity.SpecialistMainActivity;
import com.ixtavan.skill.prodigy.data.AboutData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.databinding.FragmentaboutUsBinding;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Relies on BaseFragment.onCreate having set baseActivity before onCreateView runs, because the
 * toolbar titles are read through it.
 */
public class AboutUsFragment extends BaseFragment {

    /**
     * Both flags start false and are only set from the arguments, so an instance made without
     * newInstance acts as a specialist page showing the policy text.
     */
    boolean isabout;
    boolean isUserSetting;
    /**
     * Kept as a field because both init and the getData reply write into binding.contentTV after
     * onCreateView has returned.
     */
    FragmentaboutUsBinding binding;

    /**
     * The parameters come as isUserSetting then isabout, the reverse of the order the keys are
     * put. For example, newInstance(true, false) gives a user-settings page with the terms title.
     * Because the values sit in the arguments bundle and not only in fields, they survive the
     * system recreating the fragment.
     */
    public static AboutUsFragment newInstance(boolean isUserSetting, boolean isabout) {
        Bundle args = new Bundle();
        args.putBoolean("isabout", isabout);
        args.putBoolean("isUserSetting", isUserSetting);
        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null bundle leaves both flags as they were, and a missing key yields false from
     * getBoolean.
     */
    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            isUserSetting = bundle.getBoolean("isUserSetting");
            isabout = bundle.getBoolean("isabout");
        }
    }

    /**
     * Returns the binding root. The two flags decide both the toolbar title and the text, so this
     * one class serves four combinations of host and page.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing the container still lets the layout params resolve.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragmentabout_us, container, false);
        View v = binding.getRoot();
        // Must run before the branches below, which read the flags it sets.
        readBundle(getArguments());

        // The cast depends on the host type. With isUserSetting true the activity must be a
        // MainUserActivity, otherwise a SpecialistMainActivity, and a mismatched host throws
        // ClassCastException here.
        if (isUserSetting) {
            // The user host's setToolbar takes a second flag: true for the about page and false
            // for the terms page. The specialist host's version takes only the title.
            if (isabout) {

                ((MainUserActivity) getActivity()).setToolbar(baseActivity.getString(R.string.about), true);
            } else {
                ((MainUserActivity) getActivity()).setToolbar(baseActivity.getString(R.string.terms_conditions), false);
            }
        } else {
            // For the specialist host, isabout makes the same choice between the about and terms
            // titles.
            if (isabout) {
                ((SpecialistMainActivity) getActivity()).setToolbar(baseActivity.getString(R.string.about));
            } else {
                ((SpecialistMainActivity) getActivity()).setToolbar(baseActivity.getString(R.string.terms_conditions));
            }

        }
        // Called after the toolbar is set. It only writes text into the already inflated binding,
        // so the order of the two steps does not change the result.
        init();

        // The returned view is the binding's root, so contentTV already holds its text when the
        // fragment manager attaches it.
        return v;
    }

    /**
     * Fills contentTV from strings built into the code, with no network call; isabout picks which
     * string is used.
     */
    private void init() {
        if (isabout) {
            // The about text runs as paragraphs split by blank lines and ends with a numbered
            // five-step list. The steps are joined with + so that each keeps its own line and
            // leading indent.
            binding.contentTV.setText("They say “the art of communication is the language of leadership”. Skill Prodigy is the first and only Android-based platform that provides you with the confidence and expertise you need to land your dream job. \n\nDeveloped by professionals and utilising 360 degree feedback, Skill Prodigy enables you to upload the audio and/or video of potential interview questions for evaluation from your peers and industry specialists. \n\nYou will be able to watch and listen to hundreds of responses to typical job interview questions, ensuring that you are able to formulate the perfect answer, complete with appropriate body language and social intelligence. See your professional network grow as you provide, and receive, feedback and recommendations from other Skill Prodigy users. \n\nFounders\nAlex Morgan (Co-founder): https://profiles.example/alexmorgan\nAlex is a technology workaholic who is also a \"workoutaholic\" with a hard-working attitude (mysteriously he still finds time for 2 hours at the gym each day at lunchtime). Word is he has delivered a number of system implementation projects but we are in the process of discovering them systematically! A firm believer in lights out at 8.30pm ensures he is as \"fresh as a daisy\" the following day whilst everybody else pumps caffeine into their systems to start booting up! A magnanimous host he believes \"You only need place in the heart and the heart complies\" and has hosted us for many an occasion over the past few years. Alex looks after the Technology & Operations at Skill Prodigy.\n\nSam Taylor (Co-founder): https://profiles.example/samtaylor\nA hint of quirky peppered with some chirpy; a dash of optimism with a tsp of positivity and a tbsp of passion and you have Sam! He's possibly the best leggie never to play for India but keeps the team spirit going with all other teams in life. Driven by an open mind and unending optimism he pushes everyone to the limits and that’s the secret to his success and constant insomnia as well! When he isn't pumping iron in the gym he kicks back playing tunes to serenade his wife, whilst thinking of the next big idea to change the world! Sam is responsible for Strategy and Marketing at Skill Prodigy\nWhy Skill Prodigy\nHere at Skill Prodigy we believe that communication skills are just as important as technical skills when it comes to finding and succeeding in your dream job. Yet few people take the time to learn how to communicate. This results in poor job interviews, where candidates are unable to express their talents and abilities coherently. \n\nThat’s why we have come together to create Skill Prodigy, an app-based platform that teaches you how to be confident and cogent when answering simple interview questions such as “Tell me about yourself”, or “name a time when…”.\n\nIf you are a recent graduate, post-graduate or a professional looking for a new job, Skill Prodigy will ensure that you are technically brilliant and communicatively clear before any professional interviews.\n\nWith Skill Prodigy, you have access to industry experts to provide feedback on your interview answers, ensuring that your body language is positive, you communicate your abilities clearly, and you answer the question that is asked of you. \n\n\nHow it Works\n" +
                    "    1. Download App & Register\n" +
                    "    2. Select question\n" +
                    "    3. Record answer - Audio or Video \n" +
                    "    4. Upload answer\n" +
                    "    5. Receive & provide feedback\u00a0");
        } else {
            // The else text is a policy in eleven numbered sections. Each section heading is a
            // number followed by a tab, and each subclause line starts with a space and a tab so
            // it reads indented in the TextView.
            binding.contentTV.setText("SkillProdigy\n" +
                    "1.\tWe respect your privacy\n" +
                    " \t1.1.  SkillProdigy respects your right to privacy and is committed to safeguarding the privacy of our customers and software application users. We adhere to the National Privacy Principles established by the Privacy Act 1988 (Cth). This policy sets out how we collect and treat your personal information.\n" +
                    " \t1.2.  \"Personal information\" is information we hold which is identifiable as being about you.\n" +
                    "2.\tCollection of personal information\n" +
                    " \t2.1.  SkillProdigy will, from time to time, receive and store personal information you enter onto our software application SkillProdigy, provide to us directly or give to us in other forms.\n" +
                    " \t2.2.  You may provide basic information such as your name, phone number, address and email address to enable us to send information, provide updates and process your product or service order. We may collect additional information at other times, including but not limited to, when you provide feedback, when you provide information about your personal or business affairs, change your content or email preference, respond to surveys and/or promotions, provide financial or credit card information, or communicate with our customer support.\n" +
                    " \t2.3.  Additionally, we may also collect any other information you provide while interacting with us.\n" +
                    "3.\tHow we collect your personal information\n" +
                    " \t3.1.  SkillProdigy collects personal information from you in a variety of ways, including when you interact with us electronically or in person, when you access our software application and when we provide our services to you. We may receive personal information from third parties. If we do, we will protect it as set out in this Privacy Policy.\n" +
                    "4.\tUse of your personal information\n" +
                    " \t4.1.  SkillProdigy may use personal information collected from you to provide you with information, updates and our services. We may also make you aware of new and additional products, services and opportunities available to you. We may use your personal information to improve our products and services and better understand your needs.\n" +
                    " \t4.2.  The Application may make third party social media features available to its users. We cannot ensure the security of any information you choose to make public in a social media feature. Also, we cannot ensure that parties who have access to such publicly available information will respect your privacy.\n" +
                    " \tSkillProdigy may contact you by a variety of measures including, but not limited to telephone, email, sms or mail.\n" +
                    "5.\tDisclosure of your personal information\n" +
                    " \t5.1.  We may disclose your personal information to any of our employees, officers, insurers, professional advisers, agents, suppliers or subcontractors insofar as reasonably necessary for the purposes set out in this Policy. Personal information is only supplied to a third party when it is required for the delivery of our services.\n" +
                    " \t5.2.  We may from time to time need to disclose personal information to comply with a legal requirement, such as a law, regulation, court order, subpoena, warrant, in the course of a legal proceeding or in response to a law enforcement agency request.\n" +
                    " \t5.3.  We may also use your personal information to protect the copyright, trademarks, legal rights, property or safety of SkillProdigy, its application, website and customers or third parties.\n" +
                    " \t5.4.  Information that we collect may from time to time be stored, processed in or transferred between parties located in countries outside of Australia.  These may include, but are not limited to India.\n" +
                    " \t5.5.  If there is a change of control in our business or a sale or transfer of business assets, we reserve the right to transfer to the extent permissible at law our user databases, together with any personal information and non-personal information contained in those databases. This information may be disclosed to a potential purchaser under an agreement to maintain confidentiality. We would seek to only disclose information in good faith and where required by any of the above circumstances.\n" +
                    " \t5.6.  By providing us with personal information, you consent to the terms of this Privacy Policy and the types of disclosure covered by this Policy. Where we disclose your personal information to third parties, we will request that the third party follow this Policy regarding handling your personal information.\n" +
                    "6.\tSecurity of your personal information\n" +
                    " \t6.1.  SkillProdigy is committed to ensuring that the information you provide to us is secure. In order to prevent unauthorised access or disclosure, we have put in place suitable physical, electronic and managerial procedures to safeguard and secure information and protect it from misuse, interference, loss and unauthorised access, modification and disclosure.\n" +
                    " \t6.2.  The transmission and exchange of information is carried out at your own risk. We cannot guarantee the security of any information that you transmit to us, or receive from us. Although we take measures to safeguard against unauthorised disclosures of information, we cannot assure you that personal information that we collect will not be disclosed in a manner that is inconsistent with this Privacy Policy.\n" +
                    "7.\tAccess to your personal information\n" +
                    " \t7.1.  You may request details of personal information that we hold about you in accordance with the provisions of the Privacy Act 1988(Cth). A small administrative fee may be payable for the provision of information. If you would like a copy of the information which we hold about you or believe that any information we hold on you is inaccurate, out of date, incomplete, irrelevant or misleading, please email us at contact@app.example.\n" +
                    " \t7.2.  We reserve the right to refuse to provide you with information that we hold about you, in certain circumstances set out in the Privacy Act.\n" +
                    "8.\tComplaints about privacy\n" +
                    " \t8.1.  If you have any complaints about our privacy practices, please feel free to send in details of your complaints to , Melbourne, Victoria, 3000. We take complaints very seriously and will respond shortly after receiving written notice of your complaint.\n" +
                    "9.\tOp out right\n" +
                    " \t9.1.  You can stop all collection of information by the Application easily by uninstalling the Application. You may use the standard uninstall processes as may be available as part of your mobile device or via the mobile application marketplace or network. You can also request to opt-out via email, at contact@app.example.\n" +
                    "10.\tChanges to Privacy Policy\n" +
                    " \t10.1.  Please be aware that we may change this Privacy Policy in the future. We may modify this Policy at any time, in our sole discretion and all modifications will be effective immediately upon our posting of the modifications on our website or notice board. Please check back from time to time to review our Privacy Policy.\n" +
                    "11.\tSoftware Application\n" +
                    " \t11.1. When you use our Application\n" +
                    " \tWhen you come to our application we may collect certain information such as mobile unique device ID, the IP address of your mobile device, mobile operating system, the type of mobile internet browsers you use, and information about the way you use the Application. This information is used in an aggregated manner to analyse how people use our site, such that we can improve our service.\n" +
                    " \t11.2. Cookies\n" +
                    " \tWe may from time to time use cookies on our software application. Cookies are very small files which a website uses to identify you when you come back to the application and to store details about your use of the application. Cookies are not malicious programs that access or damage your computer, tablet or smartphone. Most devices automatically accept cookies but you can choose to reject cookies by changing your devise settings. However, this may prevent you from taking full advantage of our application.\n" +
                    " \t11.3. Automatic collection\n" +
                    " \tThe software Application may collect certain information automatically, including, but not limited to, the type of mobile device you use, your mobile devices unique device ID, the IP address of your mobile device, your mobile operating system, the type of mobile Internet browsers you use, and information about the way you use the Application.\n" +
                    " \t11.4. Third parties\n" +
                    " \tOur software application may from time to time have links to other applications or websites not owned or controlled by us. These links are meant for your convenience only. Links to third party applications and websites do not constitute sponsorship or endorsement or approval of these third parties. Please be aware that SkillProdigy is not responsible for the privacy practises of other such applications or websites. We encourage our users to be aware, when they leave our application or website, to read the privacy statements of each and every application or website that collects personal identifiable information.\n" +
                    " \t11.5. Geo-location\n" +
                    " \tWhen you visit the mobile application, we may use GPS technology (or other similar technology) to determine your current location in order to determine the city you are located within and display a location map with relevant advertisements. We will not share your current location with other users or partners.\n");

        }

    }

    /**
     * type goes straight into the request path builder together with the user's token. The data
     * string in the reply replaces whatever init put in contentTV.
     */
    private void getData(String type) {

        // The user record is stored as JSON under "user_data" and is parsed here only to get
        // login_token.
        UserData.Data data = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);

        // The anonymous subclass is not kept in a variable. The third argument, true, is passed
        // through to ServerRequest, and onCompletion is where the reply is handled.
        new ServerRequest<AboutData>(baseActivity, Consts.about(type, data.login_token), true) {
            @Override
            public void onCompletion(Call<AboutData> call, Response<AboutData> response) {
                // Response codes are compared against Consts values. STTAUSOK shows the returned
                // text, Forbidden ends the session, and any other code shows the server's message.
                if (response.body().response == Consts.STTAUSOK) {
                    binding.contentTV.setText(response.body().data);
                } else if (response.body().response == Consts.Forbidden) {
                    // logout belongs to BaseActivity, and the text is left unchanged on this path.
                    baseActivity.logout();
                } else {
                    // Uses BaseFragment's long toast, which a Handler cancels after 20000 ms.
                    showToast(response.body().mesg);
                }
            }
        };

    }


}
