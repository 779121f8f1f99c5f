/*
 * Buffers tokens pulled on demand from a token source so a parser can look ahead, look back and
 * seek among them. ensureFilled and fillBuffer grow the list until a requested index exists or an
 * end token of type -1 arrives, and fetchedEOF then stops further reads. The position starts at -1
 * and is moved to 0 by sync, which lookAhead and seek call first. adjustIndex is an overridable
 * hook applied whenever the position is set, and it returns its argument unchanged here.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public class TokenBuffer implements TokenStream {
    public boolean fetchedEOF;
    /**
     * -1 means the buffer has not been synced to its first token yet.
     */
    public int position = -1;
    public final List<Token2> tokens = new ArrayList(100);
    public final TokenSource tokenSource;

    @Override
    public final void consume() {
        int idx = this.position;
        // Consuming is refused only when the position is at or past the last real buffered token
        // and the next token is the end token; otherwise the buffer is filled one further and the
        // position advances.
        if ((idx < 0 || (this.fetchedEOF ? idx >= this.tokens.size() - 1 : idx >= this.tokens.size())) && getTokenType(1) == -1) {
            throw new IllegalStateException("cannot consume EOF");
        } else if (ensureFilled(this.position + 1)) {
            this.position = adjustIndex(this.position + 1);
        }
    }

    @Override
    public final int index() {
        return this.position;
    }

    public final void sync() {
        if (this.position == -1) {
            ensureFilled(0);
            this.position = adjustIndex(0);
        }
    }

    @Override
    public final TokenSource getTokenSource() {
        return this.tokenSource;
    }

    @Override
    public final int size() {
        return this.tokens.size();
    }

    public TokenBuffer(TokenizerSource tokenSource) {
        this.tokenSource = tokenSource;
    }

    public Token2 lookAhead(int i) {
        sync();
        // Offset 1 is the current token, offset 0 yields null, and negative offsets look
        // backwards.
        if (i == 0) {
            return null;
        }
        if (i < 0) {
            return lookBehind(-i);
        }
        int i2 = (this.position + i) - 1;
        ensureFilled(i2);
        // Requests past the end return the last buffered token, which is the end token once the
        // source is exhausted.
        return i2 >= this.tokens.size() ? (Token2) ListProtector.get(this.tokens, this.tokens.size() - 1) : (Token2) ListProtector.get(this.tokens, i2);
    }

    public Token2 lookBehind(int i) {
        // lookBehind(1) is the token just before the position; reaching before index 0 returns
        // null.
        if (this.position - i < 0) {
            return null;
        }
        return (Token2) ListProtector.get(this.tokens, this.position - i);
    }

    @Override
    public final void seek(int i) {
        sync();
        this.position = adjustIndex(i);
    }

    @Override
    public final int getTokenType(int i) {
        return lookAhead(i).getType();
    }

    /**
     * Returns how many tokens were added, counting the end token. For example, asking for 5 when
     * the source holds two tokens and then the end yields 3.
     */
    public final int fillBuffer(int i) {
        if (this.fetchedEOF) {
            return 0;
        }
        int i2 = 0;
        while (true) {
            if (i2 < i) {
                Token2 nextToken = this.tokenSource.nextToken();
                if (nextToken instanceof WritableToken) {
                    ((WritableToken) nextToken).setTokenIndex(this.tokens.size());
                }
                this.tokens.add(nextToken);
                if (nextToken.getType() == -1) {
                    this.fetchedEOF = true;
                    return i2 + 1;
                }
                i2++;
            } else {
                break;
            }
        }
        return i;
    }

    public final int skipOffChannel(int i) {
        ensureFilled(i);
        if (i >= size()) {
            return size() - 1;
        }
        // Walks forward past tokens not on channel 0 and stops at the first token on channel 0 or
        // at the end token.
        for (Token2 nextToken = (Token2) ListProtector.get(this.tokens, i); nextToken.getChannel() != 0; nextToken = (Token2) ListProtector.get(this.tokens, i)) {
            if (nextToken.getType() == -1) {
                return i;
            }
            i++;
            ensureFilled(i);
        }
        return i;
    }

    public final boolean ensureFilled(int i) {
        // For example, with 4 tokens buffered, index 6 needs 3 more, and true means all of them
        // arrived.
        int size = (i - this.tokens.size()) + 1;
        return size <= 0 || fillBuffer(size) >= size;
    }

    @Override
    public final Token2 get(int i) {
        if (i >= 0 && i < this.tokens.size()) {
            return (Token2) ListProtector.get(this.tokens, i);
        }
        throw new IndexOutOfBoundsException(StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("token index ").append(i)
                .append(" out of range 0..").append(this.tokens.size() - 1)));
    }

    @Override
    public final String getText(Token2 token2, Token2 token22) {
        // Null tokens or negative indexes yield an empty string.
        if (!(token2 == null || token22 == null)) {
            Interval interval = Interval.of(token2.getTokenIndex(), token22.getTokenIndex());
            int i = interval.start;
            int i2 = interval.end;
            if (!(i < 0 || i2 < 0)) {
                sync();
                do {
                } while (fillBuffer(1000) >= 1000);
                if (i2 >= this.tokens.size()) {
                    i2 = this.tokens.size() - 1;
                }
                StringBuilder sb2 = new StringBuilder();
                for (int i3 = i; i3 <= i2; i3++) {
                    Token2 token23 = (Token2) ListProtector.get(this.tokens, i3);
                    // Concatenation stops at the end token, whose text is not included.
                    if (token23.getType() == -1) {
                        break;
                    }
                    sb2.append(token23.getText());
                }
                return sb2.toString();
            }
        }
        return "";
    }

    @Override
    public final int getStartIndex() {
        return 0;
    }

    public int adjustIndex(int i) {
        return i;
    }

    @Override
    public final void release() {
    }
}
