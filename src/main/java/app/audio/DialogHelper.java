/*
 * Static helpers that build and show the app's dialogs and popups. They cover name and text entry,
 * a language picker sorted by pinyin, a progress box, a list chooser, an exit confirmation, file
 * sharing, membership prompts and a text preview. Each method inflates its own layout into a
 * `Dialog` or a `PopupWindowBuilder`, wires button and item clicks, and reports back through a
 * small callback interface declared here, or by starting an activity. Nothing is kept between
 * calls: every dialog, adapter and list is created fresh, and a listener closes the dialog it
 * belongs to after it runs. The `fillVoiceList` method instead refills a caller-owned list and
 * pushes it into the caller's adapter.
 */
package app.audio;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.listener.ActionClickListener;
import com.elvelio.recording.R;
import com.elvelio.recording.activity.VipOldActivity;
import com.elvelio.recording.activity.WXLoginActivity;
import com.elvelio.recording.adapter.ContactAdapter;
import com.elvelio.recording.adapter.DialogListItemAdapter;
import com.elvelio.recording.adapter.HomeItemAdapter;
import com.elvelio.recording.adapter.VoiceItemAdapter;
import com.elvelio.recording.bean.Contact;
import com.elvelio.recording.bean.HomeItemBean;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.bean.VoiceBean;
import com.elvelio.recording.utils.AppUtils;
import com.elvelio.recording.utils.StickyHeaderDecoration;
import com.elvelio.recording.widget.CharIndexView;
import db.ScriptDao;
import popup.PopupWindowBuilder;
import sort.IndexedContact;
import sort.PinyinSortable;
import sort.PinyinUtils;
import toast.ToastUtils;
import translation.Language;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DialogHelper {

    /**
     * Replaces the whole contents of `voiceList` with the fixed voice set for one `style` and
     * hands the list to `adapter.setList`. The second argument of every `VoiceBean` equals the
     * case it sits in. The sizes are 14 for style 0, 12 for 1, 2 for 2, 13 for 3, 6 for 4 and 8
     * for 7. Any other style, including 5 and 6, matches no case, so the list stays empty after
     * `clear()` and the adapter receives an empty list.
     */
    public static void fillVoiceList(ArrayList<VoiceBean> voiceList, int style, VoiceItemAdapter adapter) {
        // Clearing first means repeated calls never pile up voices from earlier styles.
        voiceList.clear();
        switch(style) {
            case 0:
                voiceList.add(new VoiceBean("siqi", 0, "思琪", "温柔女声", R.mipmap.siqi));
                voiceList.add(new VoiceBean("sijia", 0, "思佳", "标准女声", R.mipmap.sijia));
                voiceList.add(new VoiceBean("yuer", 0, "悦儿", "儿童剧女声", R.mipmap.yueer));
                voiceList.add(new VoiceBean("ruoxi", 0, "若兮", "温柔女声", R.mipmap.ruoxi));
                voiceList.add(new VoiceBean("sicheng", 0, "思诚", "标准男声", R.mipmap.sicheng));
                voiceList.add(new VoiceBean("ninger", 0, "宁儿", "标准女声", R.mipmap.ninger));
                voiceList.add(new VoiceBean("xiaogang", 0, "小刚", "标准男声", R.mipmap.xiaogang));
                voiceList.add(new VoiceBean("ruilin", 0, "瑞琳", "标准女声", R.mipmap.ruiling));
                voiceList.add(new VoiceBean("aiqi", 0, "艾琪", "温柔女声", R.mipmap.aiqi));
                voiceList.add(new VoiceBean("aicheng", 0, "艾诚", "标准男声", R.mipmap.aicheng));
                voiceList.add(new VoiceBean("aijia", 0, "艾佳", "标准女声", R.mipmap.aijia));
                voiceList.add(new VoiceBean("mashu", 0, "马树", "儿童剧男声", R.mipmap.mashu));
                voiceList.add(new VoiceBean("aida", 0, "艾达", "标准男声", R.mipmap.aida));
                voiceList.add(new VoiceBean("xiaoyun", 0, "小云", "标准女声", R.mipmap.xiaoyun));
                break;
            case 1:
                voiceList.add(new VoiceBean("aixia", 1, "艾夏", "亲和女声", R.mipmap.aixia));
                voiceList.add(new VoiceBean("aiyue", 1, "艾悦", "温柔女声", R.mipmap.aiyue));
                voiceList.add(new VoiceBean("aiya", 1, "艾雅", "严厉女声", R.mipmap.aiya));
                voiceList.add(new VoiceBean("aijing", 1, "艾婧", "严厉女声", R.mipmap.aijing));
                voiceList.add(new VoiceBean("aimei", 1, "艾美", "甜美女声", R.mipmap.aimei));
                voiceList.add(new VoiceBean("siyue", 1, "思悦", "温柔女声", R.mipmap.siyue));
                voiceList.add(new VoiceBean("aina", 1, "艾娜", "浙普女声", R.mipmap.aina));
                voiceList.add(new VoiceBean("aishuo", 1, "艾硕", "自然男声", R.mipmap.aisuo));
                voiceList.add(new VoiceBean("aiyu", 1, "艾雨", "自然女声", R.mipmap.aiyu));
                voiceList.add(new VoiceBean("xiaomei", 1, "小美", "甜美女声", R.mipmap.xiaomei));
                voiceList.add(new VoiceBean("yina", 1, "伊娜", "浙普女声", R.mipmap.yina));
                voiceList.add(new VoiceBean("sijing", 1, "思婧", "严厉女声", R.mipmap.sijing));
                break;
            case 2:
                voiceList.add(new VoiceBean("zhitian", 2, "知甜", "甜美女声", R.mipmap.zhitian));
                voiceList.add(new VoiceBean("zhiqing", 2, "知青", "台湾话女声", R.mipmap.zhiqing));
                break;
            case 3:
                voiceList.add(new VoiceBean("laomei", 3, "老妹", "吆喝女声", R.mipmap.laomei));
                voiceList.add(new VoiceBean("laotie", 3, "老铁", "东北老铁", R.mipmap.laotie));
                voiceList.add(new VoiceBean("xiaoxian", 3, "小仙", "亲切女声", R.mipmap.xiaoxian));
                voiceList.add(new VoiceBean("guijie", 3, "柜姐", "亲切女声", R.mipmap.guijie));
                voiceList.add(new VoiceBean("stella", 3, "stella", "知性女声", R.mipmap.stella));
                voiceList.add(new VoiceBean("maoxiaomei", 3, "猫小美", "活力女声", R.mipmap.maoxiaomei));
                voiceList.add(new VoiceBean("qiaowei", 3, "巧薇", "卖场广播", R.mipmap.qiaowei));
                voiceList.add(new VoiceBean("ailun", 3, "艾伦", "悬疑解说", R.mipmap.ailun));
                voiceList.add(new VoiceBean("aifei", 3, "艾飞", "激昂解说", R.mipmap.aifei));
                voiceList.add(new VoiceBean("yaqun", 3, "亚群", "卖场广播", R.mipmap.yaqun));
                voiceList.add(new VoiceBean("stanley", 3, "Stanley", "沉稳男声", R.mipmap.stanley));
                voiceList.add(new VoiceBean("kenny", 3, "Kenny", "温暖男声", R.mipmap.kenny));
                voiceList.add(new VoiceBean("rosa", 3, "Rosa", "自然女声", R.mipmap.rosa));
                break;
            case 4:
                voiceList.add(new VoiceBean("aitong", 4, "艾彤", "治愈童声", R.mipmap.aitong));
                voiceList.add(new VoiceBean("sitong", 4, "思彤", "治愈童声", R.mipmap.sitong));
                voiceList.add(new VoiceBean("jielidou", 4, "杰力豆", "治愈童声", R.mipmap.jielidou));
                voiceList.add(new VoiceBean("xiaobei", 4, "小北", "萝莉女声", R.mipmap.xiaobei));
                voiceList.add(new VoiceBean("aiwei", 4, "艾薇", "萝莉女声", R.mipmap.aiwei));
                voiceList.add(new VoiceBean("aibao", 4, "艾宝", "萝莉女声", R.mipmap.aibao));
                break;
            case 7:
                voiceList.add(new VoiceBean("jiajia", 7, "佳佳", "粤语女声", R.mipmap.jiajia));
                voiceList.add(new VoiceBean("dahu", 7, "大虎", "东北话男声", R.mipmap.dahua));
                voiceList.add(new VoiceBean("aikan", 7, "艾侃", "天津话男声", R.mipmap.aikan));
                voiceList.add(new VoiceBean("taozi", 7, "桃子", "粤语女声", R.mipmap.taozi));
                voiceList.add(new VoiceBean("qingqing", 7, "青青", "台湾话女声", R.mipmap.qingqing));
                voiceList.add(new VoiceBean("cuijie", 7, "翠姐", "东北话女声", R.mipmap.cuijie));
                voiceList.add(new VoiceBean("xiaoze", 7, "小泽", "湖南重口音", R.mipmap.xiaoze));
                voiceList.add(new VoiceBean("shanshan", 7, "姗姗", "粤语女声", R.mipmap.shanshan));
                break;
        }
        // Runs after the switch for every style, so the adapter is updated even when no case
        // matched.
        adapter.setList(voiceList);
    }

    public interface DialogCallback {}

    public interface Marker {}

    /**
     * Callback for `showNameInputDialog`; it receives the text only when that text is not empty.
     */
    public interface NameCallback {
        void onNameEntered(String name);
    }

    /**
     * Shows a modal name-entry box with the given title and hint. `setCancelable(false)` means the
     * back key does not close it, so only the two buttons can. The field is prefilled with a fixed
     * prefix followed by `System.currentTimeMillis()`, so the hint shows only if the user clears
     * the text. Confirming sends the current text to `callback` and then closes the box.
     */
    public static void showNameInputDialog(Context context, String title, String hint, NameCallback callback) {
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(R.layout.item_set_nick_name);
        dialog.setCancelable(false);

        EditText editText = dialog.findViewById(R.id.etName);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        Button cancelButton = dialog.findViewById(R.id.btnCancel);
        Button confirmButton = dialog.findViewById(R.id.btnCommit);

        tvTitle.setText(title);
        editText.setHint(hint);
        // The timestamp suffix gives each default name a different value. A second call a moment
        // later yields a larger millisecond count.
        editText.setText("转文字" + System.currentTimeMillis());

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows a toast and returns without dismissing, so the user stays
                // in the dialog. The callback never sees an empty name.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtils.show("请输入名称");
                    return;
                }
                callback.onNameEntered(editText.getText().toString());
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Callback for `showEditDialog`; unlike `NameCallback`, it can receive an empty string.
     */
    public interface TextCallback {
        void onTextEntered(String text);
    }

    
    /**
     * Reuses the name-entry layout as a general text editor. It sets the title from the `edit`
     * string resource and preloads `initialText`. Like the name dialog, it cannot be closed with
     * the back key.
     */
    public static void showEditDialog(Context context, String initialText, TextCallback callback) {
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(R.layout.item_set_nick_name);
        dialog.setCancelable(false);

        EditText editText = dialog.findViewById(R.id.etName);
        Button cancelButton = dialog.findViewById(R.id.btnCancel);
        Button confirmButton = dialog.findViewById(R.id.btnCommit);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);

        tvTitle.setText(context.getResources().getString(R.string.edit));
        editText.setText(initialText);
        // Places the cursor after the last character so typing continues the existing text rather
        // than inserting at the start.
        editText.setSelection(editText.getText().length());

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No emptiness check here, so clearing the field and confirming passes "" to the
                // callback.
                callback.onTextEntered(editText.getText().toString());
                dialog.dismiss();
            }
        });

        dialog.show();
    }

     /**
      * Receives the `Language` of the row the user tapped in `showContactDialog`.
      */
     public interface ContactListener {
        void onLanguageSelected(Language language);
    }

    /**
     * Shows a popup list of translation languages, sorted by the pinyin of their Chinese names,
     * with sticky section headers and a side letter index. The 14 `Contact` entries are turned
     * into `IndexedContact` wrappers carrying per-character pinyin, the upper-cased first letter,
     * the first-letter string and the total pinyin length. They are sorted and then copied into
     * the adapter's list. Tapping a row reports its `Language` and closes the popup.
     */
    public static void showContactDialog(Context context, ContactListener contactListener) {

        // Raw list handed to `ContactAdapter` while still empty; it is filled only after sorting,
        // near the end of the method.
        ArrayList contactList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);


        PopupWindowBuilder builder = new PopupWindowBuilder(context, R.layout.layout_baidu_trans);

        RecyclerView recyclerView = builder.window.getContentView().findViewById(R.id.rvItem);
        CharIndexView cv_search = builder.window.getContentView().findViewById(R.id.ivMain);
        TextView tv_val = builder.window.getContentView().findViewById(R.id.tvIndex);

        recyclerView.setLayoutManager(layoutManager);
        ContactAdapter sortAdapter = new ContactAdapter(contactList);
        recyclerView.setAdapter(sortAdapter);// 为RecyclerView设置adapter
        // The sticky-header decoration is built from the same adapter, so the headers follow
        // whatever order the adapter's items end up in.
        recyclerView.addItemDecoration(new StickyHeaderDecoration(sortAdapter));

        ArrayList<Contact> contacts = new ArrayList<>();
        contacts.add(new Contact("阿拉伯语", 0, Language.Arabic));
        contacts.add(new Contact("德语", 0, Language.German));
        contacts.add(new Contact("法语", 0, Language.French));
        contacts.add(new Contact("韩语", 0, Language.Korean));
        contacts.add(new Contact("葡萄牙", 0, Language.Portuguese));
        contacts.add(new Contact("中文", 0, Language.Chinese));
        contacts.add(new Contact("日语", 0, Language.Japanese));
        contacts.add(new Contact("西班牙语", 0, Language.Spanish));
        contacts.add(new Contact("英文", 0, Language.English));
        contacts.add(new Contact("粤语", 0, Language.Cantonese));
        contacts.add(new Contact("俄语", 0, Language.Russian));
        contacts.add(new Contact("意大利语", 0, Language.Italian));
        contacts.add(new Contact("荷兰语", 0, Language.Dutch));
        contacts.add(new Contact("希腊语", 0, Language.Greek)); 
            
        // 把每个名称转成拼音，得到首字母和拼音总长度，用于排序和索引
        ArrayList<IndexedContact<PinyinSortable>> indexedList = null;
            // For an empty `contacts` list, `indexedList` stays null. Here the list is always
            // filled just above, so the block always runs.
            if (!contacts.isEmpty()) {
                indexedList = new ArrayList<IndexedContact<PinyinSortable>>(contacts.size());
                for (PinyinSortable contact : contacts) {
                    IndexedContact<PinyinSortable> indexed = null;
                    // Entries that are null or have an empty or all-blank Chinese name leave
                    // `indexed` null and are dropped at the add step below, so the sorted list can
                    // be shorter than the input.
                    if (contact != null && !TextUtils.isEmpty(contact.chinese())) {
                        String name = contact.chinese().trim();
                        if (!TextUtils.isEmpty(name)) {
                            indexed = new IndexedContact<PinyinSortable>(contact);
                            char[] chars = name.toCharArray();
                            String[] pinyins = new String[chars.length];
                            StringBuilder firstCharsBuilder = new StringBuilder();
                            int pinyinsTotalLength = 0;
                            // Builds one pinyin string per character. For a two-character name
                            // whose pinyins came out as "AB" and "CDE", `pinyins` would be `{"AB",
                            // "CDE"}`, `firstChars` "AC" and `pinyinsTotalLength` 5.
                            for (int i = 0; i < chars.length; i++) {
                                char c = chars[i];
                                String pinyin = null;
                                // Only the first character is looked up in
                                // `PinyinUtils.pinyinMap`. When it has an entry there, that string
                                // is used as is and the table lookup below is skipped; every later
                                // character goes straight to the range check.
                                if (i == 0) {
                                    pinyin = PinyinUtils.pinyinMap.get(c);
                                }
                                if (pinyin == null) {
                                    boolean isNumberOrLetter = false;
                                    // Only the basic CJK Unified Ideographs block, 0x4E00 to
                                    // 0x9FA5, is looked up in PinyinUtils.pinyinTable. A character
                                    // whose pinyinIndex is 0 or less is kept as itself. '〇'
                                    // (U+3007) lies outside this range, so it is matched
                                    // separately.
                                    if (c >= 0x4E00 && c <= 0x9FA5) {
                                        isNumberOrLetter = PinyinUtils.pinyinIndex(c) > 0;
                                    } else if ('〇' == c) {
                                        isNumberOrLetter = true;
                                    }

                                    if (isNumberOrLetter) {
                                        if (c == '〇') {
                                            pinyin = "LING";
                                        } else {
                                            // The index was already checked to be above 0 for this
                                            // character, so the table is read only at positive
                                            // positions.
                                            pinyin = PinyinUtils.pinyinTable[PinyinUtils.pinyinIndex(c)];
                                        }
                                    } else {
                                        // Characters outside the range, such as digits, Latin
                                        // letters or punctuation, are kept as their own
                                        // one-character string.
                                        pinyin = String.valueOf(c);
                                    }
                                    // Covers a null table entry by falling back to the character
                                    // itself, so `pinyin` is never null when stored and measured
                                    // below.
                                    if (pinyin == null) {
                                        pinyin = String.valueOf(c);
                                    }
                                }
                                pinyins[i] = pinyin;
                                // An empty pinyin string has no first letter, so the raw character
                                // stands in for it in `firstChars`; it still adds 0 to the total
                                // length.
                                if (pinyin.length() > 0) {
                                    firstCharsBuilder.append(pinyin.charAt(0));
                                } else {
                                    firstCharsBuilder.append(c);
                                }
                                pinyinsTotalLength += pinyin.length();
                            }
                            indexed.pinyins = pinyins;
                            char firstChar;
                            // `pinyins` always has at least one element because the trimmed name
                            // is not empty, so `#` is chosen only when the first pinyin is the
                            // empty string.
                            if (pinyins.length > 0 && pinyins[0].length() > 0) {
                                firstChar = pinyins[0].charAt(0);
                                if (firstChar >= 'a' && firstChar <= 'z') {
                                    // Upper-cases an ASCII lower-case letter by subtracting the 32
                                    // that separates the two cases. For example, 'x' (120) becomes
                                    // 'X' (88). Any other character, including one that is already
                                    // upper case, is left unchanged.
                                    firstChar -= 'a' - 'A';
                                }
                            } else {
                                firstChar = '#';
                            }
                            indexed.firstChar = firstChar;
                            indexed.firstChars = firstCharsBuilder.toString();
                            indexed.pinyinsTotalLength = pinyinsTotalLength;
                        }
                    }
                    // Only contacts that produced a wrapper are kept; skipped ones never reach the
                    // adapter.
                    if (indexed != null) {
                        indexedList.add(indexed);
                    }
                }
            }

            
            // Uses the natural ordering of `IndexedContact`, so the list order and the section
            // headers are decided by its `compareTo`, not by the insertion order above.
            Collections.sort(indexedList);
            contactList.addAll(indexedList);

            // The adapter was created over `contactList` before anything was added, so this call
            // is what makes the RecyclerView bind the sorted rows.
            sortAdapter.notifyDataSetChanged();

            cv_search.setOnCharIndexChangedListener(new CharIndexView.OnCharIndexChangedListener() {
                @Override
                public void onIndexChanged(String s) {
                    // A null letter from the index bar hides the large letter overlay; any other
                    // value shows it with that text.
                    if (s == null) {
                        tv_val.setVisibility(View.INVISIBLE);
                        return;
                    }
                    tv_val.setVisibility(View.VISIBLE);
                    tv_val.setText(s);

                }
            });

            // The listener is assigned straight to the adapter's field. The cast to `Contact`
            // holds because every item was built from the `Contact` list above.
            sortAdapter.selectListener = new ContactAdapter.ContactSelectListener() {
                @Override
                public void onContactSelected(PinyinSortable contact) {
                    contactListener.onLanguageSelected(((Contact) contact).getLanguage());
                    builder.dismiss();
                }
            };
        builder.show();
    }

    /**
     * Shows the file-processing box and returns it so the caller can dismiss it when the work
     * ends. The cancel button runs `callback.onConfirm()` and then closes the box, so here the
     * callback means "user cancelled". Touches outside are ignored, but `setCancelable` is left at
     * its default, so the back key can still close the dialog without calling the callback.
     */
    public static Dialog showProgressDialog(Context context, ConfirmCallback callback) {
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(R.layout.layout_deal_file);
        dialog.setCanceledOnTouchOutside(false);

        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        Button cancelButton = dialog.findViewById(R.id.btnCancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirm();
                dialog.dismiss();
            }
        });

        dialog.show();
        return dialog;
    }

    public interface IndexCallback {
        void onItemSelected(int position);
    }

    /**
     * Shows a popup list of strings and reports the tapped row's position, which matches the index
     * in `itemList`. Tapping a row or the cancel text closes the popup.
     */
    public static void showListDialog(Context context, List<String> itemList, IndexCallback callback) {

        PopupWindowBuilder builder = new PopupWindowBuilder(context, R.layout.layout_list_dialog);

        RecyclerView recyclerView = builder.window.getContentView().findViewById(R.id.rvItem);
        TextView btnCancel = builder.window.getContentView().findViewById(R.id.tv_cancel);

        // 根据列表项的个数设置 recyclerView 的高度
        if (itemList.size() > 4) {
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            // Caps the list at 300dp once there are more than 4 items, converting to pixels with
            // the screen density and adding 0.5 to round. For example, at density 2.625, 787.5 +
            // 0.5 truncates to 788 px. With 4 or fewer items the height from the layout file is
            // used.
            layoutParams.height = (int) (300 * context.getResources().getDisplayMetrics().density + 0.5f);
            recyclerView.setLayoutParams(layoutParams);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        DialogListItemAdapter adapter = new DialogListItemAdapter(R.layout.item_list_dialog);
        recyclerView.setAdapter(adapter);
        // `setNewInstance` gives `itemList` to the adapter, so positions reported in the click
        // listener line up with the caller's list.
        adapter.setNewInstance(itemList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                callback.onItemSelected(position);
                builder.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.show();
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

    /**
     * Shows a modal confirmation box that neither an outside touch nor the back key can close. Its
     * go button is relabeled, runs the callback, then closes the box. The cancel button only
     * closes it.
     */
    public static void showExitDialog(Context context, ConfirmCallback callback) {
        try {
            Dialog dialog = new Dialog(context, R.style.custom_dialog);
            dialog.setContentView(R.layout.layout_out_remind);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            TextView dialog_button_OK = dialog.findViewById(R.id.btnGo);
            dialog_button_OK.setText("退出");
            View dialog_button_cancel = dialog.findViewById(R.id.btnCancel);
            dialog_button_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog_button_OK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onConfirm();
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a four-cell grid of share targets for the script stored under `Id`: audio, TXT, Word
     * and PDF, in that position order. VIP users can share all four. Other users can share only
     * the audio file; any other cell opens `VipOldActivity` when `isLogin` is true and
     * `WXLoginActivity` otherwise.
     */
    public static void showShareDialog(Context context, Boolean isVip, Boolean isLogin, Long Id) {
        PopupWindowBuilder builder = new PopupWindowBuilder(context, R.layout.layout_file_share_dialog);

        RecyclerView recyclerView = builder.window.getContentView().findViewById(R.id.rvItem);
        TextView btnCancel = builder.window.getContentView().findViewById(R.id.tvCancel);
        ArrayList<HomeItemBean> beanArrayList = new ArrayList<HomeItemBean>();
        beanArrayList.add(new HomeItemBean(R.mipmap.icon_share_audio_file, "音频文件", R.color.colorTextMain));
        beanArrayList.add(new HomeItemBean(R.mipmap.icon_share_txt, "TXT文本", R.color.colorTextMain));
        beanArrayList.add(new HomeItemBean(R.mipmap.icon_share_word, "WORD文件", R.color.colorTextMain));
        beanArrayList.add(new HomeItemBean(R.mipmap.icon_share_pdf, "PDF 文件", R.color.colorTextMain));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        HomeItemAdapter itemAdapter = new HomeItemAdapter(R.layout.item_home);
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.setNewInstance(beanArrayList);
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The record is reloaded from `ScriptDao` on every tap rather than once when the
                // dialog opens, so it reflects any change made while the popup is up.
                ScriptBean bean = ScriptDao.getById(context, Id);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);

                if (isVip) {
                    switch (position) {
                        case 0:
                            // The authority passed to `FileProvider.getUriForFile` is the package
                            // name, so it must match the authority of the `FileProvider` the app
                            // declares, and the file must sit under one of its configured paths.
                            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName(), new File(bean.getPath())));
                            shareIntent.setType("audio/*");
//                           设置分享列表的标题，并且每次都显示分享列表
                            context.startActivity(Intent.createChooser(shareIntent, "分享到"));
                            break;
                        case 1:
                            // The TXT, Word and PDF cases first export the record to a file
                            // through `AppUtils` and share the path it returns.
                            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName(), new File(AppUtils.exportTxt(context, bean))));
                            shareIntent.setType("text/plain");
                            context.startActivity(Intent.createChooser(shareIntent, "分享到"));
                            break;
                        case 2:
                            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName(), new File(AppUtils.exportDoc(context, bean))));
                            shareIntent.setType("application/msword");
                            context.startActivity(Intent.createChooser(shareIntent, "分享到"));
                            break;
                        case 3:
                            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName(), new File(AppUtils.exportPdf(context, bean))));
                            shareIntent.setType("application/pdf");
                            context.startActivity(Intent.createChooser(shareIntent, "分享到"));
                            break;
                    }
                } else {
                    switch (position) {
                        case 0:
                            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName(), new File(bean.getPath())));
                            shareIntent.setType("audio/*");
                            context.startActivity(Intent.createChooser(shareIntent, "分享到"));
                            break;
                        default:
                            if (isLogin) {
                                context.startActivity(new Intent(context, VipOldActivity.class));
                            } else {
                                context.startActivity(new Intent(context, WXLoginActivity.class));
                            }
                            break;

                    }
                }
                // Runs after every branch, so the grid closes whether a share chooser or another
                // activity was opened.
                builder.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Shows a modal notice with two ways to act: the go button, and the highlighted phrase inside
     * the message text. Both start `VipOldActivity` when `isVip` is true and `WXLoginActivity`
     * when it is false, then close the notice.
     */
    public static void showVipDialog(Context context, Boolean isVip) {
        try {
            Dialog dialog = new Dialog(context, R.style.custom_dialog);
            dialog.setContentView(R.layout.layout_test_over);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            TextView tvVip = dialog.findViewById(R.id.tvRemindContent);
            // Clickable part of the message; it keeps the link look from `super.updateDrawState`
            // but drops the underline.
            ClickableSpan vipTextSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (isVip) {
                        context.startActivity(new Intent(context, VipOldActivity.class));
                    } else {
                        context.startActivity(new Intent(context, WXLoginActivity.class));
                    }
                    dialog.dismiss();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            String vipMessage = "非付费会员最多只能录制2分钟\n开通会员可享受无限录制";
            SpannableStringBuilder vipTextSpanBuilder = new SpannableStringBuilder();
            vipTextSpanBuilder.append(vipMessage);
            // The colour span and the click span cover the same range: the first occurrence of the
            // four-character phrase, ending 4 characters later. If the message were edited so the
            // phrase no longer appears, `indexOf` would return -1 and `setSpan` would throw; the
            // catch below would swallow that and no dialog would show.
            vipTextSpanBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorBtnMain)), vipTextSpanBuilder.toString().indexOf("开通会员"), vipTextSpanBuilder.toString().indexOf("开通会员") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vipTextSpanBuilder.setSpan(vipTextSpan, vipTextSpanBuilder.toString().indexOf("开通会员"), vipTextSpanBuilder.toString().indexOf("开通会员") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvVip.setText(vipTextSpanBuilder);
            // A `ClickableSpan` only receives taps when the `TextView` uses a link movement
            // method, so without this line the phrase would be coloured but not clickable.
            tvVip.setMovementMethod(LinkMovementMethod.getInstance());

            dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.findViewById(R.id.btnGo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isVip) {
                        context.startActivity(new Intent(context, VipOldActivity.class));
                    } else {
                        context.startActivity(new Intent(context, WXLoginActivity.class));
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a popup with the given text, a close icon, a copy button that puts `Str` on the
     * clipboard through `AppUtils`, and an output button handled by `ActionClickListener`. That
     * listener is given the popup so it can close it.
     */
    public static void showPreviewDialog(Context context, String Str) {

        PopupWindowBuilder builder = new PopupWindowBuilder(context, R.layout.window_translate);

        TextView tv_msg = builder.window.getContentView().findViewById(R.id.translate_text);
        TextView btnCopy = builder.window.getContentView().findViewById(R.id.copy);
        TextView tv_share = builder.window.getContentView().findViewById(R.id.output);
        ImageView iv_close = builder.window.getContentView().findViewById(R.id.close);
        tv_msg.setText(Str);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        btnCopy.setOnClickListener(v -> AppUtils.copyToClipboard(context, Str));

        tv_share.setOnClickListener(new ActionClickListener(Str, context, builder, 1));

        builder.show();
    }

    /**
     * Same notice as `showVipDialog`, with a different message. A non-empty `title` replaces the
     * cancel button's label instead of a heading. The phrase and go button route on `isVip` the
     * same way, and errors are likewise printed and swallowed.
     */
    public static void showVipTitleDialog(Context context, Boolean isVip, String title) {
        try {
            Dialog dialog = new Dialog(context, R.style.custom_dialog);
            dialog.setContentView(R.layout.layout_test_over);
            TextView btnCancel = dialog.findViewById(R.id.btnCancel);
            if (!TextUtils.isEmpty(title)) {
                btnCancel.setText(title);
            }
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            TextView tvVip = dialog.findViewById(R.id.tvRemindContent);
            ClickableSpan vipTextSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (isVip) {
                        context.startActivity(new Intent(context, VipOldActivity.class));
                    } else {
                        context.startActivity(new Intent(context, WXLoginActivity.class));
                    }
                    dialog.dismiss();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            String vipMessage = "此功能需要开通VIP方可使用\n开通会员可享受无限录制";
            SpannableStringBuilder vipTextSpanBuilder = new SpannableStringBuilder();
            vipTextSpanBuilder.append(vipMessage);
            // Span bounds come from the first occurrence of the phrase, the same as in
            // `showVipDialog`. That phrase must stay in `vipMessage`, or setting the spans fails.
            vipTextSpanBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorBtnMain)), vipTextSpanBuilder.toString().indexOf("开通会员"), vipTextSpanBuilder.toString().indexOf("开通会员") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vipTextSpanBuilder.setSpan(vipTextSpan, vipTextSpanBuilder.toString().indexOf("开通会员"), vipTextSpanBuilder.toString().indexOf("开通会员") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvVip.setText(vipTextSpanBuilder);
            tvVip.setMovementMethod(LinkMovementMethod.getInstance());

            dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.findViewById(R.id.btnGo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isVip) {
                        context.startActivity(new Intent(context, VipOldActivity.class));
                    } else {
                        context.startActivity(new Intent(context, WXLoginActivity.class));
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
