/*
 * Extends KeyValueStore with integer getters and setters for long, flag, score and rank values,
 * each addressed by key.
 */
package app.ui;

public interface ExtendedKeyValueStore extends KeyValueStore {
   void setLong(int value, String key);

   int getLong(String key);

   void setFlag(int value, String key);

   int getFlag(String key);

   void setRank(int value, String key);

   void setScore(int value, String key);

   int getScore(String key);

   int getRank(String key);
}
