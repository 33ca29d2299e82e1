/*
 * Item click handler for a three-entry share menu of a script's text: position 0 exports TXT, 1
 * exports DOC and 2 exports PDF. It wraps title and content in a ScriptBean and has AppUtils write
 * the file. It then turns the returned path into a content URI through FileProvider and opens the
 * system share chooser with the matching MIME type. When canShare is false, nothing is exported;
 * the user is sent to VipOldActivity if isVip is true, otherwise to WXLoginActivity. The popup is
 * dismissed after every click.
 */
package app.audio;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elvelio.recording.activity.VipOldActivity;
import com.elvelio.recording.activity.WXLoginActivity;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.utils.AppUtils;

import java.io.File;

import popup.PopupWindowBuilder;

public class ShareOptionListener implements OnItemClickListener {

    public final String title,content;
    public final Boolean canShare;
    public final Context context;
    public final Boolean isVip;
    public final PopupWindowBuilder dismissCallback;

    public ShareOptionListener(String title, String content, Boolean canShare, Context context, Boolean isVip, PopupWindowBuilder dismissCallback){
        this.title = title;
        this.content = content;
        this.canShare = canShare;
        this.context = context;
        this.isVip = isVip;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only title and content are filled in; every other field is an empty string or 0L, so the
        // bean carries no audio path.
        ScriptBean data = new ScriptBean(0L,"",title,"","","","",content,"",0L);
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
        // canShare and isVip are Boolean objects unboxed in the tests, so a null value throws
        // NullPointerException.
        if(canShare){
            if(position == 0){
                // The FileProvider authority used here is the package name, so the manifest
                // provider must declare that authority and cover the export folder, or
                // getUriForFile throws IllegalArgumentException.
                share_intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,context.getPackageName(),new File(AppUtils.exportTxt(context,data))));
                share_intent.setType("text/plain"); //设置分享内容的类型
                context.startActivity(Intent.createChooser(share_intent, "分享到")); //创建分享的 Dialog
            }else if(position == 1){
                share_intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,context.getPackageName(),new File(AppUtils.exportDoc(context,data))));
                share_intent.setType("application/msword"); //设置分享内容的类型
                context.startActivity(Intent.createChooser(share_intent, "分享到")); //创建分享的 Dialog
            }else if(position == 2){
                share_intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,context.getPackageName(),new File(AppUtils.exportPdf(context,data))));
                share_intent.setType("application/pdf"); //设置分享内容的类型
                context.startActivity(Intent.createChooser(share_intent, "分享到")); //创建分享的 Dialog
            }
        }else{
            if(isVip){
                Intent intent = new Intent(context, VipOldActivity.class);
                context.startActivity(intent);
            }else{
                Intent intent = new Intent(context, WXLoginActivity.class);
                context.startActivity(intent);
            }
        }

        // Runs after every branch, including positions outside 0 to 2, which do nothing else.
        dismissCallback.dismiss();
    }
}
