/*
 * Called when a dialog is confirmed, with the DialogPlus instance, the entered name, and an
 * optional id and remark.
 */
package com.welsalix.data.vas.common.utils;

import com.orhanobut.dialogplus.DialogPlus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IssueDialogClickListener {

    void onConfirm(@NotNull DialogPlus dialog, @NotNull String etName, @Nullable String id, @Nullable String remark);

}
