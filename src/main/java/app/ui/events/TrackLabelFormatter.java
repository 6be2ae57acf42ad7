/*
 * Builds a readable label for a media track from its format. The track type is taken from the
 * sample MIME type when it is known; otherwise it is inferred from the codecs, then from the
 * dimensions, then from the audio properties. Video labels join the role flags, the resolution and
 * the bitrate. Audio labels join the language, the channel layout and the bitrate. Any other type
 * uses the language label alone. The parts are joined through the list-item string resource, and
 * an empty result becomes the unknown-track string.
 */
package app.ui.events;

import android.content.res.Resources;
import android.text.TextUtils;

import media.Format;
import media.MimeTypes;

import util.Util;

import java.util.Locale;
import java.util.Objects;

import ixvelio.app.remove.R;

/** Default {@link TrackLabelProvider}. */
public class TrackLabelFormatter implements TrackLabelProvider {
    /**
     * Source of every label string and of the list pattern that joins the parts.
     */
    public final Resources resources;

    /**
     * Creates an instance.
     *
     * @param resources {@link Resources} from which to obtain strings.
     */
    public TrackLabelFormatter(Resources resources) {
        this.resources = Objects.requireNonNull(resources);
    }

    @Override
    public String getTrackLabel(Format format) {
        // Track types: -1 unknown, 1 audio, 2 video.
        int trackType = MimeTypes.getTrackType(format.sampleMimeType);
        // When the MIME type gives no type, a video codec anywhere in the codecs list wins over an
        // audio codec. After that, known dimensions, then a known channel count or sample rate,
        // decide the type. For example, a format with no codecs and a width of 1280 becomes video.
        if (trackType == -1) {
            String videoMediaMimeType = null;
            if (format.codecs != null) {
                for (String codec : Util.splitCodecs(format.codecs)) {
                    String mediaMimeType = MimeTypes.getMediaMimeType(codec);
                    if (mediaMimeType != null && MimeTypes.isVideo(mediaMimeType)) {
                        videoMediaMimeType = mediaMimeType;
                        break;
                    }
                }
            }
            if (videoMediaMimeType != null) {
                trackType = 2;
            } else {
                String audioMediaMimeType = null;
                if (format.codecs != null) {
                    for (String codec : Util.splitCodecs(format.codecs)) {
                        String mediaMimeType = MimeTypes.getMediaMimeType(codec);
                        if (mediaMimeType != null && MimeTypes.isAudio(mediaMimeType)) {
                            audioMediaMimeType = mediaMimeType;
                            break;
                        }
                    }
                }
                if (audioMediaMimeType != null) {
                    trackType = 1;
                } else if (format.width != -1 || format.height != -1) {
                    trackType = 2;
                } else if (format.channelCount != -1 || format.sampleRate != -1) {
                    trackType = 1;
                }
            }
        }
        String trackLabel;
        if (trackType == 2) {
            trackLabel = joinNonEmpty(
                    getRoleFlagsText(format),
                    format.width == -1 || format.height == -1
                            ? ""
                            : resources.getString(R.string.exo_track_resolution, format.width, format.height),
                    getBitrateText(format));
        } else if (trackType == 1) {
            String languageLabel = getLanguageLabel(format);
            String channelDescription = "";
            int channelCount = format.channelCount;
            // Counts below 1, including the unset value -1, leave no channel text. Counts of 6 or
            // 7 read as 5.1 and 8 as 7.1, while 3 to 5 and anything above 8 use the generic
            // surround string.
            if (channelCount != -1 && channelCount >= 1) {
                switch (channelCount) {
                    case 1:
                        channelDescription = resources.getString(R.string.exo_track_mono);
                        break;
                    case 2:
                        channelDescription = resources.getString(R.string.exo_track_stereo);
                        break;
                    case 6:
                    case 7:
                        channelDescription = resources.getString(R.string.exo_track_surround_5_point_1);
                        break;
                    case 8:
                        channelDescription = resources.getString(R.string.exo_track_surround_7_point_1);
                        break;
                    default:
                        channelDescription = resources.getString(R.string.exo_track_surround);
                        break;
                }
            }
            trackLabel =
                    joinNonEmpty(
                            languageLabel,
                            channelDescription,
                            getBitrateText(format));
        } else {
            // Tracks that are neither audio nor video, including those whose type stays unknown,
            // get only the language label.
            trackLabel = getLanguageLabel(format);
        }
        // A label that ends up empty falls back to the unknown-track string, so a label is never
        // empty as long as that resource is not empty.
        return trackLabel.length() == 0
                ? resources.getString(R.string.exo_track_unknown)
                : trackLabel;
    }

    public final String getBitrateText(Format format) {
        int bitrate = format.bitrate;
        // An unset bitrate gives no text; otherwise bits per second are passed as megabits, so
        // 2,500,000 becomes 2.5.
        return bitrate == -1
                ? ""
                : resources.getString(R.string.exo_track_bitrate, bitrate / 1_000_000f);
    }

    public final String getLanguageLabel(Format format) {
        String language = format.language;
        String languageLabel = "";
        // "und" marks an undetermined language.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            Locale languageLocale =
                    Util.SDK_INT >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
            Locale displayLocale =
                    Util.SDK_INT >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
            languageLabel = languageLocale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(languageLabel)) {
                try {
                    // Upper-cases only the first code point in the display locale, measured by
                    // code points so that a surrogate pair is kept whole.
                    int firstCodePointLen = languageLabel.offsetByCodePoints(0, 1);
                    languageLabel =
                            languageLabel.substring(0, firstCodePointLen).toUpperCase(displayLocale)
                                    + languageLabel.substring(firstCodePointLen);
                } catch (IndexOutOfBoundsException e) {
                    // The label is kept as it is.
                }
            }
        }
        // Role flags are appended after the language name in the same label.
        String roleFlags = getRoleFlagsText(format);
        languageLabel = joinNonEmpty(languageLabel, roleFlags);
        // The format's own label is used only when both the language name and the role flags came
        // out empty.
        if (TextUtils.isEmpty(languageLabel)) {
            languageLabel =
                    TextUtils.isEmpty(format.label) ? "" : format.label;
        }
        return languageLabel;
    }

    public final String getRoleFlagsText(Format format) {
        // Role flags: 2 alternate, 4 supplementary, 8 commentary, 0x440 closed captions.
        String roleFlagsText = "";
        // Each set flag adds its string in a fixed order: alternate, supplementary, commentary,
        // then closed captions. The last test passes if either bit of 0x440 is set.
        if ((format.roleFlags & 2) != 0) {
            roleFlagsText = resources.getString(R.string.exo_track_role_alternate);
        }
        if ((format.roleFlags & 4) != 0) {
            roleFlagsText =
                    joinNonEmpty(roleFlagsText, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((format.roleFlags & 8) != 0) {
            roleFlagsText = joinNonEmpty(roleFlagsText, resources.getString(R.string.exo_track_role_commentary));
        }
        if ((format.roleFlags & 0x440) != 0) {
            roleFlagsText =
                    joinNonEmpty(
                            roleFlagsText, resources.getString(R.string.exo_track_role_closed_captions));
        }
        return roleFlagsText;
    }

    public final String joinNonEmpty(String... items) {
        String result = "";
        for (String item : items) {
            if (item.length() > 0) {
                // The first non-empty item is taken as it is, and each later one is merged through
                // the list pattern. Three items therefore nest as the pair of the first two, then
                // the third. Items must be non-null because length is read from each one.
                result = TextUtils.isEmpty(result) ? item : resources.getString(R.string.exo_item_list, result, item);
            }
        }
        return result;
    }
}
