/*
 * A dialog fragment that offers three ways to share the app's Play Store page: a Facebook link
 * share, a Twitter tweet composer, and the system share chooser. onCreateView sets up the Facebook
 * SDK and callback manager, inflates the layout, binds the buttons, attaches their listeners and
 * builds the ShareDialog. onResume then sizes the window. Each button closes the dialog and hides
 * the fragment before it starts its share. Activity results go on to the Facebook callback
 * manager, and a dismissal is passed to the host activity when that activity listens for it.
 */
package lie.prank.test.Frag;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.net.MalformedURLException;
import java.net.URL;

import lie.prank.test.R;

public class FragmentShareDialog extends DialogFragment {


    private CallbackManager callbackManager;

    private ShareDialog shareDialog;

    private ImageView share_button_facebook;
    private ImageView share_button_twitter;
    private ImageView share_button_all;
    private TextView share_text;
    private Button cancel_share_button;


    private int dialogHeight;

    /**
     * Cached in onCreateView and reused in onResume, so onResume depends on onCreateView having
     * run first.
     */
    private Window window;

    private URL shareUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        window = getDialog().getWindow();

        // The title feature must be requested before the dialog's content view is added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the dialog don't cancel it.
        getDialog().setCanceledOnTouchOutside(false);


        facebookSDKInitialize();

        View v = inflater.inflate(R.layout.dialog_fragmewr435ent_layout, container, false);

        // init must run before onClickMethods, because the listeners are attached to the buttons
        // that init looks up.
        init(v);
        onClickMethods();

        dialogHeight = getResources().getDimensionPixelSize(R.dimen.dialog_height43);


        // Built with this fragment as its host, so the share screen is launched through the
        // fragment.
        shareDialog = new ShareDialog(this);

        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The window takes the full width and the fixed pixel height read from dialog_height43,
        // and is centered.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Creates the callback manager that onActivityResult forwards to; it must exist before any
     * result arrives.
     */
    protected void facebookSDKInitialize() {

        FacebookSdk.sdkInitialize(FacebookSdk.getApplicationContext());

        callbackManager = CallbackManager.Factory.create();
    }


    private void onClickMethods() {

        share_button_facebook.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                getDialog().dismiss();

                hideDialogFragment();

                // The store link is built from the running app's package name, so it points at
                // whichever package runs this code.
                String name_package  = getActivity().getPackageName();//current_app_package

                // If the Facebook dialog can't show link content, the click only closes this
                // dialog and nothing is shared.
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    ShareLinkContent linkContent = new ShareLinkContent.Builder()
                            .setQuote("Lie Detector Simulator - Android Apps on Google Play")
                            .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=" + name_package))
                            .setShareHashtag(new ShareHashtag.Builder()
                                    .setHashtag("#LieDetector")
                                    .build())
                            .build();

                    shareDialog.show(linkContent);
                }

            }
        });


       share_button_twitter.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View v) {
             getDialog().dismiss();

             hideDialogFragment();



             String name_package  = getActivity().getPackageName();//current_app_package
             // If the URL is malformed, the trace is printed and shareUrl keeps its earlier value,
             // which is null before any successful click.
             try {
                 shareUrl = new URL("https://play.google.com/store/apps/details?id=" + name_package );
             } catch (MalformedURLException e) {
                 e.printStackTrace();
             }

             TweetComposer.Builder builder = new TweetComposer.Builder(getActivity())
                     .text("I love this Lie Detector Simulator app! You have to try it! \n #fingerliedetector")
                     .url(shareUrl);
             builder.show();

         }
       });




        share_button_all.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                getDialog().dismiss();

                hideDialogFragment();




                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                // Unlike the other two buttons, this link uses a fixed package id rather than
                // getPackageName.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Lie Detector Simulator - Android Apps on Google Play \n #fingerliedetector \n" + "https://play.google.com/store/apps/details?id=lie.prank.test");
//Start the android share action dialog
                startActivity(Intent.createChooser(shareIntent, "Share link using"));

            }
        });



    }

    /**
     * Hides the fragment through an asynchronously committed transaction instead of removing it;
     * getActivity() must be non-null, as it is during a click.
     */
    public void hideDialogFragment() {

        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .hide(this)
                .commit();
    }



    private void init(View v) {

        share_button_facebook = v.findViewById(R.id.share_button_facebook);

        share_button_all = v.findViewById(R.id.share_button_all);

        share_button_twitter = v.findViewById(R.id.share_button_twitter);



        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fon/Roboto-Regu645lar.ttf");

        Typeface tf1 = Typeface.createFromAsset(getActivity().getAssets(), "fon/Roboto-Me546dium.ttf");

    }





    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the manager created in facebookSDKInitialize, which is non-null once
        // onCreateView has run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {

        super.onDismiss(dialog);
        final FragmentActivity activity = getActivity();
        // The host activity hears about the dismissal only if it implements
        // DialogInterface.OnDismissListener.
        if (activity instanceof DialogInterface.OnDismissListener) {

            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }

    }
}
