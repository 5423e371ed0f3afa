/*
 * Reads and writes tb_chat rows as ChatMessage objects, grouped by chatId and ordered by time. The
 * Observable queries are Room live queries that emit again after the table changes, while the
 * other methods run once, synchronously, on the caller's thread.
 */
package com.welvavik.pressure.bp.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.welvavik.pressure.bp.beans.ChatMessage;

import io.reactivex.Observable;

import java.util.List;

@Dao
public interface ChatDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessage(ChatMessage message);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateMessage(ChatMessage message);

    /**
     * Newest first, so the limit keeps the latest messages of that chat.
     */
    @Query("SELECT * FROM tb_chat WHERE chatId = :chatId ORDER BY time DESC LIMIT :limit")
    List<ChatMessage> loadMessages(String chatId, int limit);

    @Query("SELECT * FROM tb_chat ORDER BY time ASC")
    Observable<List<ChatMessage>> loadAllMessages();

    @Query("SELECT * FROM tb_chat WHERE chatId = :chatId ORDER BY time ASC")
    Observable<List<ChatMessage>> loadMessagesByChatId(String chatId);

    /**
     * Moves every message of oldId to newId in one statement.
     */
    @Query("UPDATE tb_chat SET chatId = :newId WHERE chatId = :oldId")
    void updateChatId(String oldId, String newId);

    @Query("DELETE FROM tb_chat WHERE chatId = :chatId")
    void deleteChat(String chatId);
}
