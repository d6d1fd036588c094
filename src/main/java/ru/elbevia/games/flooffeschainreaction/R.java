package ru.elbevia.games.flooffeschainreaction;

public final class R {
    public static final class attr {
        public static final int backgroundColor = 2130771969;
        public static final int bannerType = 2130771973;
        public static final int deliverOnlyText = 2130771974;
        public static final int isTestMode = 2130771972;
        public static final int secondsToRefresh = 2130771968;
        public static final int textColor = 2130771971;
        public static final int textSize = 2130771970;
    }

    public static final class color {
        public static final int black = 2131099661;
        public static final int blue2 = 2131099655;
        public static final int blue25 = 2131099656;
        public static final int green = 2131099657;
        public static final int grey05 = 2131099652;
        public static final int listItemsBgDark = 2131099649;
        public static final int listItemsBgLight = 2131099648;
        public static final int orange4 = 2131099653;
        public static final int orange5 = 2131099654;
        public static final int red = 2131099659;
        public static final int white = 2131099660;
        public static final int yellow = 2131099658;
        public static final int yellow1 = 2131099650;
        public static final int yellow2 = 2131099651;
    }

    public static final class drawable {
        public static final int aeralogo = 2130837504;
        public static final int back = 2130837505;
        public static final int bg_main = 2130837506;
        public static final int biggest_mode = 2130837507;
        public static final int blue_flooffe_tutorial = 2130837508;
        public static final int btn_f_d_left = 2130837509;
        public static final int btn_f_d_right = 2130837510;
        public static final int btn_f_ld = 2130837511;
        public static final int btn_f_rd = 2130837512;
        public static final int btn_n_d_left = 2130837513;
        public static final int btn_n_d_right = 2130837514;
        public static final int btn_n_ld = 2130837515;
        public static final int btn_n_rd = 2130837516;
        public static final int change_name = 2130837517;
        public static final int custom_button = 2130837518;
        public static final int exit = 2130837519;
        public static final int flags = 2130837520;
        public static final int gradient = 2130837521;
        public static final int green_flooffe_tutorial = 2130837522;
        public static final int icon = 2130837523;
        public static final int logo_for_ad = 2130837524;
        public static final int longest_mode = 2130837525;
        public static final int menu_logo = 2130837526;
        public static final int menu_logo_biggest = 2130837527;
        public static final int menu_logo_longest = 2130837528;
        public static final int red_flooffe_tutorial = 2130837529;
        public static final int stars = 2130837530;
        public static final int start_game = 2130837531;
        public static final int top100 = 2130837532;
        public static final int your_score = 2130837533;
    }

    public static final class id {
        public static final int backButton = 2131165188;
        public static final int changeName = 2131165192;
        public static final int exitButton = 2131165193;
        public static final int gameModeTutorial = 2131165194;
        public static final int gameRenderSurfaceView = 2131165189;
        public static final int mainAdView = 2131165184;
        public static final int startBiggestReactionGameButton = 2131165191;
        public static final int startGameButton = 2131165185;
        public static final int startLongestReactionGameButton = 2131165190;
        public static final int top100Button = 2131165186;
        public static final int yourScoreButton = 2131165187;
    }

    public static final class anim {
        public static final int fade = 2130968576;
    }

    public static final class layout {
        public static final int ad = 2130903040;
        public static final int biggest_reaction_mode = 2130903041;
        public static final int game = 2130903042;
        public static final int loading = 2130903043;
        public static final int longest_reaction_mode = 2130903044;
        public static final int main = 2130903045;
        public static final int tutorial = 2130903046;
    }
    
    public static final class string {
        public static final int app_name = 2131034130;
        public static final int backButton = 2131034146;
        public static final int biggestModeTutorialTitle = 2131034169;
        public static final int biggestReactionMode = 2131034147;
        public static final int biggestTutorial = 2131034167;
        public static final int changeNameButton = 2131034142;
        public static final int commonTutorial = 2131034161;
        public static final int flooffesTypes = 2131034162;
        public static final int gameMenuContinue = 2131034154;
        public static final int gameMenuMainMenu = 2131034157;
        public static final int gameMenuNewRecord = 2131034153;
        public static final int gameMenuRestartGame = 2131034156;
        public static final int gameMenuSelectLevel = 2131034155;
        public static final int giveFiveDialogLater = 2131034128;
        public static final int giveFiveDialogNo = 2131034129;
        public static final int giveFiveDialogQuestion = 2131034126;
        public static final int giveFiveDialogYes = 2131034127;
        public static final int greenFlooffe = 2131034163;
        public static final int invalidGameMode = 2131034139;
        public static final int invalidNickname = 2131034137;
        public static final int labelCallKeyboard = 2131034132;
        public static final int labelNickname = 2131034131;
        public static final int loading = 2131034148;
        public static final int longestModeTutorialTitle = 2131034168;
        public static final int longestReactionMode = 2131034145;
        public static final int longestTutorial = 2131034166;
        public static final int mmBack = 2131034177;
        public static final int mmBiggestMode = 2131034171;
        public static final int mmChangeName = 2131034172;
        public static final int mmExit = 2131034173;
        public static final int mmLongestMode = 2131034170;
        public static final int mmStartGame = 2131034174;
        public static final int mmTop100 = 2131034175;
        public static final int mmYourScore = 2131034176;
        public static final int noname = 2131034136;
        public static final int ratingButtonApply = 2131034118;
        public static final int ratingButtonCancel = 2131034119;
        public static final int ratingButtonRetry = 2131034117;
        public static final int ratingDialogPleaseWait = 2131034112;
        public static final int ratingDialogRatingEmpty = 2131034114;
        public static final int ratingDialogRatingLoadedWithError = 2131034113;
        public static final int ratingLabelNickname = 2131034116;
        public static final int ratingNoname = 2131034125;
        public static final int ratingTabFragmentTop100 = 2131034123;
        public static final int ratingTabFragmentYourScore = 2131034124;
        public static final int ratingTabPeriodAll = 2131034120;
        public static final int ratingTabPeriodMonth = 2131034121;
        public static final int ratingTabPeriodWeek = 2131034122;
        public static final int ratingTitleEnterNickname = 2131034115;
        public static final int redFlooffe = 2131034165;
        public static final int score = 2131034151;
        public static final int selectLevelBestScore = 2131034160;
        public static final int selectLevelLevel = 2131034158;
        public static final int selectLevelYourScore = 2131034159;
        public static final int startGameButton = 2131034140;
        public static final int success = 2131034138;
        public static final int tableScoreTitle = 2131034150;
        public static final int titleEnterNickname = 2131034135;
        public static final int top100 = 2131034141;
        public static final int waitPlease = 2131034149;
        public static final int yourBest = 2131034152;
        public static final int yourScoreButton = 2131034143;
        public static final int blueFlooffe = 2131034164;
        public static final int buttonApply = 2131034133;
        public static final int buttonCancel = 2131034134;
        public static final int exitButton = 2131034144;
    }
    
    public static final class styleable {
        public static final int BaseAdView_backgroundColor = 1;
        public static final int BaseAdView_bannerType = 5;
        public static final int BaseAdView_deliverOnlyText = 6;
        public static final int BaseAdView_isTestMode = 4;
        public static final int BaseAdView_secondsToRefresh = 0;
        public static final int BaseAdView_textColor = 3;
        public static final int BaseAdView_textSize = 2;
        public static final int[] BaseAdView = {
                R.attr.secondsToRefresh, R.attr.backgroundColor,
                R.attr.textSize, R.attr.textColor, R.attr.isTestMode, R.attr.bannerType,
                R.attr.deliverOnlyText
            };
    }
}
