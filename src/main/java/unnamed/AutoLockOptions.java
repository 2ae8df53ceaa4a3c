/*
 * Auto-lock choices as named timeouts, with OFF as the default and VALUES listing all five from
 * zero upwards.
 */
package unnamed;

public interface AutoLockOptions {
    NamedTimestamp OFF=new NamedTimestamp("alock_off", 0);
    /**
     * Durations are written as minutes*60*1000, so this one is 60000 milliseconds and OFF is zero.
     */
    NamedTimestamp ONE_MINUTE=new NamedTimestamp("alock_one", 1*60*1000);
    NamedTimestamp FIVE_MINUTES=new NamedTimestamp("alock_five", 5*60*1000);
    NamedTimestamp FIFTEEN_MINUTES=new NamedTimestamp("alock_fifteen", 15*60*1000);
    NamedTimestamp ONE_HOUR=new NamedTimestamp("alock_hour", 60*60*1000);
    NamedTimestamp DEFAULT=AutoLockOptions.OFF;
    NamedTimestamp[] VALUES=new NamedTimestamp[]{
        AutoLockOptions.OFF,
        AutoLockOptions.ONE_MINUTE,
        AutoLockOptions.FIVE_MINUTES,
        AutoLockOptions.FIFTEEN_MINUTES,
        AutoLockOptions.ONE_HOUR
    };
}
