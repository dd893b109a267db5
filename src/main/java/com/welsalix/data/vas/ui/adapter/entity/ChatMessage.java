/*
 * Declares an empty final class with no fields or methods.
 */
package com.welsalix.data.vas.ui.adapter.entity;

public final class ChatMessage {
}
