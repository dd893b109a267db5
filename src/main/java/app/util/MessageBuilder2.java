/*
 * Fluent builder that fills an x instance obtained from x.zzc(). Each setter first calls
 * copyOnWrite() and then passes its value with this.instance to a static x method. It returns
 * this, so calls can be chained.
 */
package app.util;

import com.google.android.gms.internal.cast.x;

public final class MessageBuilder2 extends MessageBuilder implements BuilderContract {
    private MessageBuilder2() {
        super(x.zzc());
    }

    public final MessageBuilder2 addAllItems(Iterable items) {
        // Each setter repeats this call before touching this.instance; a new setter should keep
        // the same order.
        copyOnWrite();
        // The raw Iterable is passed on as given, and its element types are not checked here.
        x.zzg((x) this.instance, items);
        return this;
    }

    public final MessageBuilder2 setCount(int count) {
        copyOnWrite();
        x.zzh((x) this.instance, count);
        return this;
    }

    public final MessageBuilder2 setStartTimeMillis(long startTimeMillis) {
        copyOnWrite();
        x.zzl((x) this.instance, startTimeMillis);
        return this;
    }

    public final MessageBuilder2 setEndTimeMillis(long endTimeMillis) {
        copyOnWrite();
        x.zze((x) this.instance, endTimeMillis);
        return this;
    }

    public final MessageBuilder2 setElapsedMillis(long elapsedMillis) {
        copyOnWrite();
        x.zzk((x) this.instance, elapsedMillis);
        return this;
    }

    public final MessageBuilder2 setDurationMillis(long durationMillis) {
        copyOnWrite();
        x.zzf((x) this.instance, durationMillis);
        return this;
    }

    public final MessageBuilder2 setName(String name) {
        copyOnWrite();
        x.zzd((x) this.instance, name);
        return this;
    }

    public final MessageBuilder2 setEnabled(boolean enabled) {
        copyOnWrite();
        x.zzi((x) this.instance, enabled);
        return this;
    }

    public final MessageBuilder2 setLabel(String label) {
        copyOnWrite();
        x.zzj((x) this.instance, label);
        return this;
    }

    /**
     * Builds the same state as the private constructor; the marker value is not read.
     */
    public MessageBuilder2(ConstructorMarker marker) {
        super(x.zzc());
    }
}
