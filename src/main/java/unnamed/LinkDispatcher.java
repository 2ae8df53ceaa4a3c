package unnamed;

public class LinkDispatcher
{
    public static boolean isCallKey(int keyCode)
    {
        return -10 == keyCode;
    }

    public static void openLink(MenuItem item)
    {
        // Null items and empty values are ignored; the checks run in this order, so text that
        // qualifies as a phone number is never treated as an address, and text matching none of
        // the four opens nothing.
        if ((item != null) && (!"".equals(item.getValue()))) {
            if (isPhoneNumber(item)) {
                Config.openUrl(toTelUri(item), false);
            } else if (isEmailAddress(item)) {
                Config.openUrl(toMailtoUri(item), false);
            } else if (isWebUrl(item)) {
                Config.openUrl(toHttpUrl(item), false);
            } else if (isFileUrl(item)) {
                Config.openUrl(rawText(item), false);
            }
        }
    }

    public static boolean isPhoneNumber(MenuItem item)
    {
        if (item.getType() == 2) {
            return false;
        }
        String data = item.getValue().trim();
        if (data.startsWith("tel:") && (data.length() > "tel:".length())) {
            return true;
        }
        // Without a tel: prefix, only digits and the separators + p * # space - ( ) are allowed,
        // and at least one digit must appear: "+1 (555) 010-2000" passes, while "(+)" and "12a"
        // fail.
        boolean digitFound = false;
        for (int i = 0, j = data.length(); i < j; i++) {
            char c = data.charAt(i);
            if ((c != '+') && (c != 'p') && (c != '*') && (c != '#') && (c != ' ') && (c != '-') && (c != '(') && (c != ')')) {
                if ((c == '1') || (c == '2') || (c == '3') || (c == '4') || (c == '5') || (c == '6') || (c == '7') || (c == '8') || (c == '9') || (c == '0')) {
                    digitFound = true;
                } else {
                    return false;
                }
            }
        }
        return digitFound;
    }

    private static String toTelUri(MenuItem item)
    {
        String corr = item.getValue().trim();
        if (corr.startsWith("tel:")) {
            return corr;
        }
        // Dashes and brackets become spaces and then every space is removed, so "(555) 010-20"
        // becomes "tel:55501020"; + p * and # are kept.
        corr = item.getValue().replace('-', ' ').replace('(', ' ').replace(')', ' ').trim();
        int i = -1;
        while ((i = corr.indexOf(' ')) != -1) {
            corr = new StringBuffer().append(corr.substring(0, i)).append(corr.substring(i + 1, corr.length())).toString();
        }
        return new StringBuffer().append("tel:").append(corr).toString();
    }

    private static boolean isEmailAddress(MenuItem item)
    {
        String data = item.getValue().trim();
        return ((data.startsWith("mailto://")) && (data.length() > "mailto://".length())) || ((data.indexOf('@') > 0) && (!data.startsWith("@")) && (!data.endsWith("@")));
    }

    private static String toMailtoUri(MenuItem item)
    {
        String data = item.getValue().trim();
        return data.startsWith("mailto:") ? data : new StringBuffer().append("mailto:").append(data).toString();
    }

    private static boolean isWebUrl(MenuItem item)
    {
        String data = item.getValue().trim();
        return ((data.startsWith("www.")) && (data.length() > "www.".length())) || ((data.startsWith("http://")) && (data.length() > "http://".length())) || ((data.startsWith("https://")) && (data.length() > "https://".length())) || ((data.startsWith("rtsp://")) && (data.length() > "rtsp://".length()));
    }

    private static String toHttpUrl(MenuItem item)
    {
        String data = item.getValue().trim();
        return !data.startsWith("http://") && !data.startsWith("https://") && !data.startsWith("rtsp://") ? new StringBuffer().append("http://").append(data).toString() : data;
    }

    private static boolean isFileUrl(MenuItem item)
    {
        String data = item.getValue().trim();
        return (data.startsWith("file:///")) && (data.length() > "file:///".length());
    }

    private static String rawText(MenuItem item)
    {
        return item.getValue().trim();
    }
}
