/*
 * Item click handler for a four-entry share menu of a recording and its script: position 0 shares
 * the audio file at path, and 1, 2 and 3 share TXT, DOC and PDF exports. Exports are written
 * through AppUtils, and FileProvider turns each file into a content URI, using the package name as
 * the authority. The system chooser then sends it with a matching MIME type. Without canShare, the
 * audio can still be shared, while the text formats lead to VipOldActivity when isVip is true or
 * to WXLoginActivity otherwise. The popup is dismissed after every click.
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
import toast.ToastUtils;

public class ShareScriptListener implements OnItemClickListener {

    public final String title,path,content;
    public final Boolean canShare;
    public final Context context;
    public final Boolean isVip;
    public final PopupWindowBuilder dismissCallback;

    public ShareScriptListener(String title, String path,String content, Boolean canShare, Context context, Boolean isVip, PopupWindowBuilder dismissCallback){
        this.title = title;
        this.path = path;
        this.content = content;
        this.canShare = canShare;
        this.context = context;
        this.isVip = isVip;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Unlike the text-only share listener, this one puts path into the bean so that position 0
        // can read the audio file back through getPath.
        ScriptBean data = new ScriptBean(0L, "", title, "", "", "", path, content, "", 0L);
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
        if(canShare){
            if(position == 0){
                // path must not be null because isEmpty is called on it; an empty path shows a
                // toast instead of starting a share.
                if(path.isEmpty()){
                    ToastUtils.show("暂无音频可分享");
                }else{
                    share_intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,context.getPackageName(),new File(data.getPath()))); //添加分享内容
                    share_intent.setType("audio/*"); //设置分享内容的类型
                    context.startActivity(Intent.createChooser(share_intent, "分享到")); //创建分享的 Dialog
                }
            }else if(position == 1){
                share_intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,context.getPackageName(),new File(AppUtils.exportTxt(context,data))));
                share_intent.setType("text/plain"); //设置分享内容的类型
                context.startActivity(Intent.createChooser(share_intent, "分享到")); //创建分享的 Dialog
            }else if(position == 2){
                share_intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,context.getPackageName(),new File(AppUtils.exportDoc(context,data))));
                share_intent.setType("application/msword"); //设置分享内容的类型
                context.startActivity(Intent.createChooser(share_intent, "分享到")); //创建分享的 Dialog
            }else if(position == 3){
                share_intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,context.getPackageName(),new File(AppUtils.exportPdf(context,data))));
                share_intent.setType("application/pdf"); //设置分享内容的类型
                context.startActivity(Intent.createChooser(share_intent, "分享到")); //创建分享的 Dialog
            }
        }else{
            // This check comes before the plain position 0 branch, so a missing recording still
            // gets the toast and never reaches getUriForFile, even when sharing is not allowed.
            if(position == 0 && path.isEmpty()){
                ToastUtils.show("暂无音频可分享");
            }else if(position == 0){
                share_intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,context.getPackageName(),new File(data.getPath()))); //添加分享内容
                share_intent.setType("audio/*"); //设置分享内容的类型
                context.startActivity(Intent.createChooser(share_intent, "分享到")); //创建分享的 Dialog
            }else{
                if(isVip){
                    Intent intent = new Intent(context, VipOldActivity.class);
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, WXLoginActivity.class);
                    context.startActivity(intent);
                }

            }
        }

        // Reached on every path, including the toast cases, so the popup always closes.
        dismissCallback.dismiss();
    }
}
