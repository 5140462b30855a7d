-- The local question bank that ships as src/main/assets/toefl.db.
-- Build it with: python3 tools/make-toefl-db.py
--
-- The tables are the ones DaoMaster.createAllTables makes (same statements, same columns).
-- user_version must equal DaoMaster.SCHEMA_VERSION: DevOpenHelper drops every table when the
-- versions differ, and creates them again empty when user_version is 0.
--
-- Category tree (x2_category.pid):
--   187 阅读 / 38 听力 / 102 口语 / 150 写作: TPO sets, sort = TPO number
--   449, 501, 815, 584: difficulty of reading, listening, speaking, writing (易 / 中 / 难)
--   454, 455 / 506 / 813 / 600: exam points of reading / listening / speaking / writing
--   466 / 515 / 287 / 589: topics of reading / listening / speaking / writing
--   48 listening questions, 49 listening sentences, 145 golden speaking, 185 independent
--   writing, 231 OG reading
-- Extend codes are those of PracticeConstant.

PRAGMA user_version = 1;

CREATE TABLE "x2_user_answer" ("id" INTEGER PRIMARY KEY ,"userId" INTEGER NOT NULL ,"contentId" INTEGER NOT NULL ,"pid" INTEGER NOT NULL ,"recordId" INTEGER NOT NULL ,"answer" TEXT,"answerType" INTEGER NOT NULL ,"belong" TEXT,"source" TEXT,"createTime" TEXT,"elapsedTime" INTEGER NOT NULL );
CREATE TABLE "x2_user_discuss" ("id" INTEGER PRIMARY KEY ,"userId" INTEGER NOT NULL ,"contentId" INTEGER NOT NULL ,"pid" INTEGER NOT NULL ,"type" INTEGER NOT NULL ,"status" INTEGER NOT NULL ,"isDeleted" INTEGER NOT NULL ,"liked" INTEGER NOT NULL ,"discussContent" TEXT,"createTime" TEXT);
CREATE TABLE "x2_tf_test_history" ("id" INTEGER PRIMARY KEY ,"userId" INTEGER NOT NULL ,"testId" INTEGER NOT NULL ,"testType" TEXT,"source" TEXT,"recordType" INTEGER NOT NULL ,"isBreak" INTEGER NOT NULL ,"achieve" INTEGER NOT NULL ,"startTime" INTEGER NOT NULL ,"endTime" INTEGER NOT NULL );
CREATE TABLE "x2_content" ("id" INTEGER PRIMARY KEY ,"pid" INTEGER NOT NULL ,"catId" INTEGER NOT NULL ,"name" TEXT,"title" TEXT,"image" TEXT,"createTime" TEXT,"sort" TEXT,"userId" TEXT,"show" INTEGER NOT NULL );
CREATE TABLE "x2_category" ("id" INTEGER PRIMARY KEY ,"pid" INTEGER NOT NULL ,"name" TEXT,"sort" INTEGER NOT NULL );
CREATE TABLE "x2_category_content" ("id" INTEGER PRIMARY KEY ,"catId" INTEGER NOT NULL ,"contentId" INTEGER NOT NULL );
CREATE TABLE "x2_content_extend" ("id" INTEGER PRIMARY KEY ,"catExtendId" INTEGER NOT NULL ,"contentId" INTEGER NOT NULL ,"name" TEXT,"title" TEXT,"image" TEXT,"description" TEXT,"type" INTEGER NOT NULL ,"value" TEXT,"code" TEXT);
CREATE TABLE "x2_extend_data" ("id" INTEGER PRIMARY KEY ,"extendId" INTEGER NOT NULL ,"value" TEXT);
CREATE TABLE "QUESTION_WRITE_DEFT_DATA" ("QUESTION_ID" TEXT,"TEMP_CONTENT" TEXT,"IS_MOCK" INTEGER NOT NULL );
CREATE TABLE "VIDEO_RECORD" ("_id" INTEGER PRIMARY KEY AUTOINCREMENT ,"UID" TEXT,"VIDEO_SDK" TEXT,"LAST_POSITION" INTEGER NOT NULL );
CREATE TABLE "PUSH_DATA" ("MID" INTEGER PRIMARY KEY AUTOINCREMENT ,"TITLE" TEXT,"MESSAGE" TEXT,"NEWS" TEXT,"INFORM_TYPE" TEXT,"CONTENTID" TEXT,"CREATE_TIME" TEXT,"STATUS" INTEGER NOT NULL );
CREATE TABLE "PRACTICE_VIDEO_DOWNLOAD_RECORD_DB" ("_id" INTEGER PRIMARY KEY AUTOINCREMENT ,"CONTENT_ID" TEXT,"PRACTICE_TYPE" INTEGER NOT NULL ,"TPO_NAME" TEXT);

-- ---------------------------------------------------------------------------------------------
-- Categories
-- ---------------------------------------------------------------------------------------------
INSERT INTO x2_category (id, pid, name, sort) VALUES
  (187, 0, '阅读', 1),
  (38, 0, '听力', 2),
  (102, 0, '口语', 3),
  (150, 0, '写作', 4),
  (48, 0, '听力题目', 5),
  (49, 0, '听力精听句子', 6),
  (145, 0, '黄金口语80题', 7),
  (185, 0, '独立写作185', 8),
  (231, 0, 'OG阅读', 9),
  -- TPO sets: content sits in TPO1 and TPO12; TPO21, TPO31 and TPO41 keep every filter range
  -- of the order list non-empty
  (1001, 187, 'TPO1', 1), (1012, 187, 'TPO12', 12), (1021, 187, 'TPO21', 21),
  (1031, 187, 'TPO31', 31), (1041, 187, 'TPO41', 41),
  (1101, 38, 'TPO1', 1), (1112, 38, 'TPO12', 12), (1121, 38, 'TPO21', 21),
  (1131, 38, 'TPO31', 31), (1141, 38, 'TPO41', 41),
  (1201, 102, 'TPO1', 1), (1212, 102, 'TPO12', 12), (1221, 102, 'TPO21', 21),
  (1231, 102, 'TPO31', 31), (1241, 102, 'TPO41', 41),
  (1301, 150, 'TPO1', 1), (1312, 150, 'TPO12', 12), (1321, 150, 'TPO21', 21),
  (1331, 150, 'TPO31', 31), (1341, 150, 'TPO41', 41),
  -- difficulty
  (449, 0, '阅读难度', 10), (450, 449, '易', 1), (451, 449, '中', 2), (452, 449, '难', 3),
  (501, 0, '听力难度', 11), (502, 501, '易', 1), (503, 501, '中', 2), (504, 501, '难', 3),
  (815, 0, '口语难度', 12), (823, 815, '易', 1), (822, 815, '中', 2), (821, 815, '难', 3),
  (584, 0, '写作难度', 13), (585, 584, '易', 1), (586, 584, '中', 2), (587, 584, '难', 3),
  -- exam points
  (454, 0, '阅读考点', 14), (4541, 454, '事实信息题', 1), (4542, 454, '词汇题', 2),
  (455, 0, '阅读综合考点', 15), (4551, 455, '句子插入题', 1), (4552, 455, '文章小结题', 2),
  (506, 0, '听力考点', 16), (5061, 506, '主旨题', 1), (5062, 506, '细节题', 2),
  (813, 0, '口语考点', 17), (8131, 813, '独立口语', 1), (8132, 813, '综合口语', 2),
  (600, 0, '写作考点', 18), (6001, 600, '综合写作', 1), (6002, 600, '独立写作', 2),
  -- topics: reading 466 > tab > topic > sub-topic; listening 515 > tab > group > topic;
  -- speaking 287 > tab > topic; writing 589 > tab > topic
  (466, 0, '阅读话题', 19), (467, 466, '自然科学', 1), (468, 466, '社会科学', 2),
  (4671, 467, '生物学', 1), (4672, 467, '地质学', 2), (4681, 468, '历史学', 1),
  (4673, 4671, '动物迁徙', 1), (4674, 4672, '冰川地貌', 1), (4682, 4681, '古代交通', 1),
  (515, 0, '听力话题', 20), (516, 515, '讲座', 1), (517, 515, '对话', 2),
  (5160, 516, '自然科学', 1), (5161, 5160, '生物学', 1),
  (5170, 517, '校园生活', 1), (5171, 5170, '图书馆', 1),
  (287, 0, '口语话题', 21), (2870, 287, '校园生活', 1), (2871, 2870, '校园设施', 1),
  (2880, 287, '个人偏好', 2), (2881, 2880, '学习方式', 1),
  (589, 0, '写作话题', 22), (5890, 589, '工作与教育', 1), (5891, 5890, '学校与职场', 1);

-- ---------------------------------------------------------------------------------------------
-- Contents: passages and their questions (pid = passage), speaking and writing tasks
-- ---------------------------------------------------------------------------------------------
INSERT INTO x2_content (id, pid, catId, name, title, image, createTime, sort, userId, show) VALUES
  -- reading TPO1
  (20100, 0, 1001, 'The Journey of Monarch Butterflies', 'Passage 1', '', '2020-03-20 10:00:00', '1', '0', 1),
  (20101, 20100, 1001, 'Question 1', '', '', '2020-03-20 10:00:00', '1', '0', 1),
  (20102, 20100, 1001, 'Question 2', '', '', '2020-03-20 10:00:00', '2', '0', 1),
  (20103, 20100, 1001, 'Question 3', '', '', '2020-03-20 10:00:00', '3', '0', 1),
  (20104, 20100, 1001, 'Question 4', '', '', '2020-03-20 10:00:00', '4', '0', 1),
  -- reading TPO12
  (20200, 0, 1012, 'Roads of the Roman Empire', 'Passage 1', '', '2020-03-20 10:00:00', '1', '0', 1),
  (20201, 20200, 1012, 'Question 1', '', '', '2020-03-20 10:00:00', '1', '0', 1),
  (20202, 20200, 1012, 'Question 2', '', '', '2020-03-20 10:00:00', '2', '0', 1),
  -- OG reading
  (20300, 0, 231, 'How Glaciers Shape Valleys', 'OG', '', '2020-03-20 10:00:00', '1', '0', 1),
  (20301, 20300, 231, 'Question 1', '', '', '2020-03-20 10:00:00', '1', '0', 1),
  (20302, 20300, 231, 'Question 2', '', '', '2020-03-20 10:00:00', '2', '0', 1),
  -- listening TPO1: questions (catId 48) and sentences for intensive listening (catId 49)
  (30100, 0, 1101, 'How Bees Find Their Way Home', 'Lecture 1', '/toefl/image/tpo1_listen_1.png', '2020-03-20 10:00:00', '1', '0', 1),
  (30101, 30100, 48, 'What is the lecture mainly about?', '', '', '2020-03-20 10:00:00', '1', '0', 1),
  (30102, 30100, 48, 'According to the professor, which two cues do bees use to find the hive? Choose 2 answers.', '', '', '2020-03-20 10:00:00', '2', '0', 1),
  (30103, 30100, 48, 'Why does the professor mention a cloudy day?', '', '', '2020-03-20 10:00:00', '3', '0', 1),
  (30111, 30100, 49, 'Sentence 1', '', '', '2020-03-20 10:00:00', '1', '0', 1),
  (30112, 30100, 49, 'Sentence 2', '', '', '2020-03-20 10:00:00', '2', '0', 1),
  (30113, 30100, 49, 'Sentence 3', '', '', '2020-03-20 10:00:00', '3', '0', 1),
  (30114, 30100, 49, 'Sentence 4', '', '', '2020-03-20 10:00:00', '4', '0', 1),
  -- listening TPO12
  (30200, 0, 1112, 'Renewing a Library Book', 'Conversation 1', '/toefl/image/tpo12_listen_1.png', '2020-03-20 10:00:00', '1', '0', 1),
  (30201, 30200, 48, 'Why does the student go to the library desk?', '', '', '2020-03-20 10:00:00', '1', '0', 1),
  (30202, 30200, 48, 'What will the student probably do next?', '', '', '2020-03-20 10:00:00', '2', '0', 1),
  (30211, 30200, 49, 'Sentence 1', '', '', '2020-03-20 10:00:00', '1', '0', 1),
  (30212, 30200, 49, 'Sentence 2', '', '', '2020-03-20 10:00:00', '2', '0', 1),
  (30213, 30200, 49, 'Sentence 3', '', '', '2020-03-20 10:00:00', '3', '0', 1),
  -- speaking TPO1; title is the task number (1 and 2 independent, 3 and 4 with a reading)
  (40101, 0, 1201, 'TPO1 Task 1: Learning a New Skill', '1', '', '2020-03-20 10:00:00', '1', '0', 1),
  (40103, 0, 1201, 'TPO1 Task 3: Bike Sharing on Campus', '3', '', '2020-03-20 10:00:00', '3', '0', 1),
  -- golden speaking
  (40201, 0, 145, 'Golden 1: A Place to Relax', '1', '', '2020-03-20 10:00:00', '1', '0', 1),
  (40202, 0, 145, 'Golden 2: Studying Alone or in a Group', '2', '', '2020-03-20 10:00:00', '2', '0', 1),
  -- writing TPO1; title 'main' marks the integrated task
  (50101, 0, 1301, 'TPO1 Integrated: The Four-Day School Week', 'main', '', '2020-03-20 10:00:00', '1', '0', 1),
  (50102, 0, 1301, 'TPO1 Independent: Working from Home', 'Independent', '', '2020-03-20 10:00:00', '2', '0', 1),
  -- independent writing 185
  (50201, 0, 185, 'Planning Every Part of the Day', '', '', '2020-03-20 10:00:00', '1', '0', 1),
  (50202, 0, 185, 'A Gap Year Before University', '', '', '2020-03-20 10:00:00', '2', '0', 1);

-- ---------------------------------------------------------------------------------------------
-- Category links
-- ---------------------------------------------------------------------------------------------
INSERT INTO x2_category_content (id, catId, contentId) VALUES
  -- sets
  (1, 1001, 20100), (2, 1012, 20200), (3, 231, 20300), (4, 1101, 30100), (5, 1112, 30200),
  (6, 1201, 40101), (7, 1201, 40103), (8, 145, 40201), (9, 145, 40202), (10, 1301, 50101),
  (11, 1301, 50102), (12, 185, 50201), (13, 185, 50202),
  -- difficulty
  (14, 451, 20100), (15, 452, 20200), (16, 450, 20300), (17, 502, 30100), (18, 503, 30200),
  (19, 823, 40101), (20, 822, 40103), (21, 586, 50101), (22, 585, 50102),
  -- topics
  (23, 4671, 20100), (24, 4681, 20200), (25, 4672, 20300), (26, 5161, 30100), (27, 5171, 30200),
  (28, 2881, 40101), (29, 2871, 40103), (30, 5891, 50101), (31, 5891, 50102),
  (47, 4673, 20100), (48, 4682, 20200), (49, 4674, 20300),
  -- exam points
  (32, 4541, 20101), (33, 4542, 20102), (34, 4551, 20103), (35, 4552, 20104), (36, 4541, 20201),
  (37, 4542, 20202), (38, 5061, 30101), (39, 5062, 30102), (40, 5062, 30103), (41, 5061, 30201),
  (42, 5062, 30202), (43, 8131, 40101), (44, 8132, 40103), (45, 6001, 50101), (46, 6002, 50102);

-- ---------------------------------------------------------------------------------------------
-- Content parts (x2_content_extend): value by code
-- ---------------------------------------------------------------------------------------------
INSERT INTO x2_content_extend (catExtendId, contentId, name, title, image, description, type, value, code) VALUES
  -- reading TPO1 passage: text (the rest of it is in x2_extend_data) and translation
  (9, 20100, '原文', '', '', '', 0, '<p>Each autumn, millions of monarch butterflies leave Canada and the northern United States and fly south to a few mountain forests in central Mexico. The journey can exceed 4,000 kilometers, which makes it one of the longest insect migrations known.</p><p>What puzzles scientists is that no single butterfly makes the round trip. The monarchs that travel south in autumn are the great-grandchildren of those that left Mexico the previous spring. They have never seen the wintering sites, yet they arrive at the same groves year after year.</p>', '32cc8e6f27caf3fdf26e8cfd4e7b4433'),
  (10, 20100, '翻译', '', '', '', 0, '<p>每年秋天，数以百万计的帝王蝶离开加拿大和美国北部，向南飞往墨西哥中部的几片山地森林。旅程可超过4000公里，是已知最长的昆虫迁徙之一。</p><p>令科学家困惑的是，没有一只蝴蝶完成往返。秋天南飞的帝王蝶是前一年春天离开墨西哥的那一代的曾孙辈。它们从未见过越冬地，却年复一年地到达同样的树林。</p><p>研究人员认为，蝴蝶依靠太阳的位置辨别方向。由于太阳在天空中移动，它们还必须掌握一天中的时间。这种计时似乎由位于触角中的生物钟完成。这些线索共同让蝴蝶保持稳定的西南方向。</p><p>如今这一迁徙正受到威胁。伐木减少了墨西哥的森林，北方农田中供幼虫取食的马利筋也在减少。保护组织鼓励人们在花园和路边种植马利筋。</p>', 'b34abe997968ee9a0852814db839f75e'),
  -- reading TPO1 question 1: fact
  (1, 20101, '问题结构', '', '', '', 0, 'According to paragraph 1, what is notable about the monarch migration?', '1837da083c9ba84649782cda5d7b2cd9'),
  (2, 20101, '插入句', '', '', '', 0, '', '8c81734685cdd7fdb09748976c7b55d3'),
  (3, 20101, '选项', '', '', '', 0, 'It takes place only once every few years.\r\nIt covers a greater distance than most insect migrations.\r\nIt begins in central Mexico and ends in Canada.\r\nIt involves only a few thousand butterflies.', '4bf183d69dada92bb0963c4c4b57b55b'),
  (4, 20101, '解析-答案', '', '', '', 0, 'B', '7611fcaa334c360593cb15bfdd72dc70'),
  (5, 20101, '题目类型', '', '', '', 0, '1', 'dc4793dfb52237db70b240038d086d98'),
  (6, 20101, '翻译段落位置', '', '', '', 0, 'The journey can exceed 4,000 kilometers, which makes it one of the longest insect migrations known.', '28ec209ca256d8e34aea41d0bda50fc4'),
  (7, 20101, '翻译单词位置', '', '', '', 0, '', '60883c91048a952f7abe6c666b54648b'),
  (8, 20101, '解析-位置', '', '', '', 0, 'Paragraph 1 is marked with ♦', '99c2265aa8cd374b779c95ccbdb5ac2a'),
  -- reading TPO1 question 2: vocabulary
  (1, 20102, '问题结构', '', '', '', 0, 'The word "puzzles" in the passage is closest in meaning to', '1837da083c9ba84649782cda5d7b2cd9'),
  (2, 20102, '插入句', '', '', '', 0, '', '8c81734685cdd7fdb09748976c7b55d3'),
  (3, 20102, '选项', '', '', '', 0, 'confuses\r\nexcites\r\nworries\r\nentertains', '4bf183d69dada92bb0963c4c4b57b55b'),
  (4, 20102, '解析-答案', '', '', '', 0, 'A', '7611fcaa334c360593cb15bfdd72dc70'),
  (5, 20102, '题目类型', '', '', '', 0, '2', 'dc4793dfb52237db70b240038d086d98'),
  (6, 20102, '翻译段落位置', '', '', '', 0, 'What puzzles scientists is that no single butterfly makes the round trip.', '28ec209ca256d8e34aea41d0bda50fc4'),
  (7, 20102, '翻译单词位置', '', '', '', 0, 'puzzles', '60883c91048a952f7abe6c666b54648b'),
  (8, 20102, '解析-位置', '', '', '', 0, 'Paragraph 2 is marked with ♦', '99c2265aa8cd374b779c95ccbdb5ac2a'),
  -- reading TPO1 question 3: sentence insertion; the option value holds the four places
  (1, 20103, '问题结构', '', '', '', 0, 'Look at the four squares [■] that indicate where the following sentence could be added to paragraph 3. Where would the sentence best fit?', '1837da083c9ba84649782cda5d7b2cd9'),
  (2, 20103, '插入句', '', '', '', 0, 'In one experiment, monarchs whose antennae were painted black lost their sense of direction.', '8c81734685cdd7fdb09748976c7b55d3'),
  (3, 20103, '选项', '', '', '', 0, 'rely on the position of the Sun.\r\nmust also keep track of the time of day.\r\na clock located in their antennae.\r\na steady southwestward heading.', '4bf183d69dada92bb0963c4c4b57b55b'),
  (4, 20103, '解析-答案', '', '', '', 0, 'C', '7611fcaa334c360593cb15bfdd72dc70'),
  (5, 20103, '题目类型', '', '', '', 0, '6', 'dc4793dfb52237db70b240038d086d98'),
  (6, 20103, '翻译段落位置', '', '', '', 0, '', '28ec209ca256d8e34aea41d0bda50fc4'),
  (7, 20103, '翻译单词位置', '', '', '', 0, '', '60883c91048a952f7abe6c666b54648b'),
  (8, 20103, '解析-位置', '', '', '', 0, '', '99c2265aa8cd374b779c95ccbdb5ac2a'),
  -- reading TPO1 question 4: summary, three answers
  (1, 20104, '问题结构', '', '', '', 0, 'Directions: Select THREE answer choices that express the most important ideas in the passage.', '1837da083c9ba84649782cda5d7b2cd9'),
  (2, 20104, '插入句', '', '', '', 0, 'Monarch butterflies make a long migration that scientists are still working to understand.', '8c81734685cdd7fdb09748976c7b55d3'),
  (3, 20104, '选项', '', '', '', 0, 'Monarchs travel thousands of kilometers between the north and a few forests in Mexico.\r\nThe butterflies that reach Mexico have never made the journey before.\r\nMonarch caterpillars feed on many kinds of garden plants.\r\nThe insects find their way using the Sun and a clock in their antennae.\r\nPainting the antennae black makes monarchs fly faster.\r\nScientists have shown that monarchs cannot sense magnetic fields.', '4bf183d69dada92bb0963c4c4b57b55b'),
  (4, 20104, '解析-答案', '', '', '', 0, 'ABD', '7611fcaa334c360593cb15bfdd72dc70'),
  (5, 20104, '题目类型', '', '', '', 0, '7', 'dc4793dfb52237db70b240038d086d98'),
  (6, 20104, '翻译段落位置', '', '', '', 0, '', '28ec209ca256d8e34aea41d0bda50fc4'),
  (7, 20104, '翻译单词位置', '', '', '', 0, '', '60883c91048a952f7abe6c666b54648b'),
  (8, 20104, '解析-位置', '', '', '', 0, '', '99c2265aa8cd374b779c95ccbdb5ac2a'),
  -- reading TPO12 passage
  (9, 20200, '原文', '', '', '', 0, '<p>At its height, the Roman Empire was linked by more than 80,000 kilometers of paved roads. Engineers built them in layers: a bed of large stones, then gravel, and finally tightly fitted paving blocks. This design let rainwater drain away, so many roads stayed usable for centuries.</p><p>The roads served the army first. Legions could march quickly to any frontier, and messengers using relay stations could carry news across the empire in days rather than weeks. Merchants soon followed the soldiers, and towns grew up along the routes, spreading Roman goods and customs far from the capital.</p>', '32cc8e6f27caf3fdf26e8cfd4e7b4433'),
  (10, 20200, '翻译', '', '', '', 0, '<p>鼎盛时期，罗马帝国由超过8万公里的铺装道路连接。工程师分层修筑道路：先铺大石块，再铺碎石，最后铺上紧密拼合的路面石。这种设计使雨水能够排走，许多道路因此使用了几个世纪。</p><p>道路首先为军队服务。军团可以迅速开赴任何边境，信使借助驿站能在几天而不是几周内把消息传遍帝国。商人随后跟随士兵而来，城镇沿路兴起，把罗马的商品和习俗传播到远离首都的地方。</p>', 'b34abe997968ee9a0852814db839f75e'),
  (1, 20201, '问题结构', '', '', '', 0, 'According to paragraph 1, why did many Roman roads last so long?', '1837da083c9ba84649782cda5d7b2cd9'),
  (2, 20201, '插入句', '', '', '', 0, '', '8c81734685cdd7fdb09748976c7b55d3'),
  (3, 20201, '选项', '', '', '', 0, 'They were rebuilt every year by the army.\r\nTheir layered design allowed water to drain.\r\nThey were used only by soldiers.\r\nThey were made from a single type of stone.', '4bf183d69dada92bb0963c4c4b57b55b'),
  (4, 20201, '解析-答案', '', '', '', 0, 'B', '7611fcaa334c360593cb15bfdd72dc70'),
  (5, 20201, '题目类型', '', '', '', 0, '1', 'dc4793dfb52237db70b240038d086d98'),
  (6, 20201, '翻译段落位置', '', '', '', 0, 'This design let rainwater drain away, so many roads stayed usable for centuries.', '28ec209ca256d8e34aea41d0bda50fc4'),
  (7, 20201, '翻译单词位置', '', '', '', 0, '', '60883c91048a952f7abe6c666b54648b'),
  (8, 20201, '解析-位置', '', '', '', 0, 'Paragraph 1 is marked with ♦', '99c2265aa8cd374b779c95ccbdb5ac2a'),
  (1, 20202, '问题结构', '', '', '', 0, 'The word "frontier" in the passage is closest in meaning to', '1837da083c9ba84649782cda5d7b2cd9'),
  (2, 20202, '插入句', '', '', '', 0, '', '8c81734685cdd7fdb09748976c7b55d3'),
  (3, 20202, '选项', '', '', '', 0, 'border\r\ncapital\r\nmarket\r\nharbor', '4bf183d69dada92bb0963c4c4b57b55b'),
  (4, 20202, '解析-答案', '', '', '', 0, 'A', '7611fcaa334c360593cb15bfdd72dc70'),
  (5, 20202, '题目类型', '', '', '', 0, '2', 'dc4793dfb52237db70b240038d086d98'),
  (6, 20202, '翻译段落位置', '', '', '', 0, 'Legions could march quickly to any frontier, and messengers using relay stations could carry news across the empire in days rather than weeks.', '28ec209ca256d8e34aea41d0bda50fc4'),
  (7, 20202, '翻译单词位置', '', '', '', 0, 'frontier', '60883c91048a952f7abe6c666b54648b'),
  (8, 20202, '解析-位置', '', '', '', 0, 'Paragraph 2 is marked with ♦', '99c2265aa8cd374b779c95ccbdb5ac2a'),
  -- OG reading passage
  (9, 20300, '原文', '', '', '', 0, '<p>A river usually cuts a narrow valley with a V-shaped cross section. When a glacier moves through the same valley, the result is very different. The moving ice is hundreds of meters thick, and it scrapes the valley walls as well as the floor.</p><p>Over thousands of years, this grinding widens and deepens the valley until its cross section looks like the letter U. Rocks frozen into the base of the glacier act like sandpaper, leaving long scratches in the bedrock that geologists use to work out the direction in which the ice once flowed.</p>', '32cc8e6f27caf3fdf26e8cfd4e7b4433'),
  (10, 20300, '翻译', '', '', '', 0, '<p>河流通常切割出横截面呈V形的狭窄山谷。当冰川流经同一山谷时，结果就大不相同。移动的冰层厚达数百米，不仅刮蚀谷底，也刮蚀谷壁。</p><p>经过数千年，这种研磨使山谷变宽变深，直到横截面像字母U。冻结在冰川底部的岩石像砂纸一样，在基岩上留下长长的擦痕，地质学家据此推断冰川曾经流动的方向。</p>', 'b34abe997968ee9a0852814db839f75e'),
  (1, 20301, '问题结构', '', '', '', 0, 'According to paragraph 1, how does a glacier differ from a river?', '1837da083c9ba84649782cda5d7b2cd9'),
  (2, 20301, '插入句', '', '', '', 0, '', '8c81734685cdd7fdb09748976c7b55d3'),
  (3, 20301, '选项', '', '', '', 0, 'It erodes the sides of a valley as well as the bottom.\r\nIt moves faster than a river.\r\nIt always follows a V-shaped path.\r\nIt carries no rocks.', '4bf183d69dada92bb0963c4c4b57b55b'),
  (4, 20301, '解析-答案', '', '', '', 0, 'A', '7611fcaa334c360593cb15bfdd72dc70'),
  (5, 20301, '题目类型', '', '', '', 0, '1', 'dc4793dfb52237db70b240038d086d98'),
  (6, 20301, '翻译段落位置', '', '', '', 0, 'The moving ice is hundreds of meters thick, and it scrapes the valley walls as well as the floor.', '28ec209ca256d8e34aea41d0bda50fc4'),
  (7, 20301, '翻译单词位置', '', '', '', 0, '', '60883c91048a952f7abe6c666b54648b'),
  (8, 20301, '解析-位置', '', '', '', 0, 'Paragraph 1 is marked with ♦', '99c2265aa8cd374b779c95ccbdb5ac2a'),
  (1, 20302, '问题结构', '', '', '', 0, 'What can be inferred from paragraph 2 about scratches in bedrock?', '1837da083c9ba84649782cda5d7b2cd9'),
  (2, 20302, '插入句', '', '', '', 0, '', '8c81734685cdd7fdb09748976c7b55d3'),
  (3, 20302, '选项', '', '', '', 0, 'They are caused by rivers.\r\nThey show which way a glacier moved.\r\nThey form within a few years.\r\nThey make valleys narrower.', '4bf183d69dada92bb0963c4c4b57b55b'),
  (4, 20302, '解析-答案', '', '', '', 0, 'B', '7611fcaa334c360593cb15bfdd72dc70'),
  (5, 20302, '题目类型', '', '', '', 0, '3', 'dc4793dfb52237db70b240038d086d98'),
  (6, 20302, '翻译段落位置', '', '', '', 0, 'Rocks frozen into the base of the glacier act like sandpaper, leaving long scratches in the bedrock that geologists use to work out the direction in which the ice once flowed.', '28ec209ca256d8e34aea41d0bda50fc4'),
  (7, 20302, '翻译单词位置', '', '', '', 0, '', '60883c91048a952f7abe6c666b54648b'),
  (8, 20302, '解析-位置', '', '', '', 0, 'Paragraph 2 is marked with ♦', '99c2265aa8cd374b779c95ccbdb5ac2a'),

  -- listening TPO1 lecture: transcript, translation, audio
  (10, 30100, '英文原文', '', '', '', 0, 'Professor: Today let''s look at how honeybees find their way back to the hive. A foraging bee can fly several kilometers from home, so it needs a reliable guide. On clear days, bees use the position of the Sun, and they adjust for its movement during the day. Even on a cloudy day they can still navigate, because they notice familiar landmarks such as trees and rivers along the route.', 'b34abe997968ee9a0852814db839f75e'),
  (11, 30100, '中文翻译', '', '', '', 0, '教授：今天我们来看看蜜蜂是如何找到回巢的路的。外出觅食的蜜蜂可以飞到离家几公里远的地方，所以它需要可靠的向导。晴天时，蜜蜂利用太阳的位置，并随着太阳在一天中的移动进行调整。即使在阴天它们也能辨别方向，因为它们会留意沿途熟悉的地标，比如树木和河流。', '11d2dfb57c8f47e7475da15edfcb7eeb'),
  (12, 30100, '听力文件', '', '', '', 0, '/toefl/audio/tpo1_listen_1.mp3', '99b3cc02b18ec45447bd9fd59f1cd655'),
  -- listening questions: type (2 = choose two), audio, answer, options
  (1, 30101, '问题结构', '', '', '', 0, '1', '1837da083c9ba84649782cda5d7b2cd9'),
  (12, 30101, '听力文件', '', '', '', 0, '/toefl/audio/tpo1_listen_1_q1.mp3', '99b3cc02b18ec45447bd9fd59f1cd655'),
  (4, 30101, '答案配置', '', '', '', 0, 'A', '7611fcaa334c360593cb15bfdd72dc70'),
  (5, 30101, '选项', '', '', '', 0, 'How bees locate the hive after foraging\r\nWhy bees prefer clear weather\r\nHow bees build their hives\r\nWhere bees find flowers in autumn', 'dc4793dfb52237db70b240038d086d98'),
  (1, 30102, '问题结构', '', '', '', 0, '2', '1837da083c9ba84649782cda5d7b2cd9'),
  (12, 30102, '听力文件', '', '', '', 0, '/toefl/audio/tpo1_listen_1_q2.mp3', '99b3cc02b18ec45447bd9fd59f1cd655'),
  (4, 30102, '答案配置', '', '', '', 0, 'AC', '7611fcaa334c360593cb15bfdd72dc70'),
  (5, 30102, '选项', '', '', '', 0, 'The position of the Sun\r\nThe smell of the hive\r\nLandmarks along the route\r\nThe sound of other bees', 'dc4793dfb52237db70b240038d086d98'),
  (1, 30103, '问题结构', '', '', '', 0, '1', '1837da083c9ba84649782cda5d7b2cd9'),
  (12, 30103, '听力文件', '', '', '', 0, '/toefl/audio/tpo1_listen_1_q3.mp3', '99b3cc02b18ec45447bd9fd59f1cd655'),
  (4, 30103, '答案配置', '', '', '', 0, 'B', '7611fcaa334c360593cb15bfdd72dc70'),
  (5, 30103, '选项', '', '', '', 0, 'To show that bees stay inside when it rains\r\nTo explain that bees can navigate without seeing the Sun\r\nTo describe how clouds affect flowers\r\nTo compare bees with birds', 'dc4793dfb52237db70b240038d086d98'),
  -- sentences: English, Chinese, length in seconds
  (10, 30111, '英文配置', '', '', '', 0, 'Professor: Today let''s look at how honeybees find their way back to the hive.', 'b34abe997968ee9a0852814db839f75e'),
  (11, 30111, '翻译配置', '', '', '', 0, '教授：今天我们来看看蜜蜂是如何找到回巢的路的。', '11d2dfb57c8f47e7475da15edfcb7eeb'),
  (13, 30111, '时间戳配置', '', '', '', 0, '3.800', 'c8cc4bd99d4fcfcdfd5673bd635b5bcd'),
  (10, 30112, '英文配置', '', '', '', 0, 'A foraging bee can fly several kilometers from home, so it needs a reliable guide.', 'b34abe997968ee9a0852814db839f75e'),
  (11, 30112, '翻译配置', '', '', '', 0, '外出觅食的蜜蜂可以飞到离家几公里远的地方，所以它需要可靠的向导。', '11d2dfb57c8f47e7475da15edfcb7eeb'),
  (13, 30112, '时间戳配置', '', '', '', 0, '4.600', 'c8cc4bd99d4fcfcdfd5673bd635b5bcd'),
  (10, 30113, '英文配置', '', '', '', 0, 'On clear days, bees use the position of the Sun, and they adjust for its movement during the day.', 'b34abe997968ee9a0852814db839f75e'),
  (11, 30113, '翻译配置', '', '', '', 0, '晴天时，蜜蜂利用太阳的位置，并随着太阳在一天中的移动进行调整。', '11d2dfb57c8f47e7475da15edfcb7eeb'),
  (13, 30113, '时间戳配置', '', '', '', 0, '5.200', 'c8cc4bd99d4fcfcdfd5673bd635b5bcd'),
  (10, 30114, '英文配置', '', '', '', 0, 'Even on a cloudy day they can still navigate, because they notice familiar landmarks such as trees and rivers along the route.', 'b34abe997968ee9a0852814db839f75e'),
  (11, 30114, '翻译配置', '', '', '', 0, '即使在阴天它们也能辨别方向，因为它们会留意沿途熟悉的地标，比如树木和河流。', '11d2dfb57c8f47e7475da15edfcb7eeb'),
  (13, 30114, '时间戳配置', '', '', '', 0, '6.100', 'c8cc4bd99d4fcfcdfd5673bd635b5bcd'),

  -- listening TPO12 conversation
  (10, 30200, '英文原文', '', '', '', 0, 'Student: Hi, I''d like to renew this book, but the system says I can''t. Librarian: That''s because another student has placed a hold on it, so it has to come back by Friday. Student: Then I''ll scan the two chapters I need before I return it.', 'b34abe997968ee9a0852814db839f75e'),
  (11, 30200, '中文翻译', '', '', '', 0, '学生：你好，我想续借这本书，但系统显示不能续借。图书管理员：那是因为另一位学生预约了这本书，所以它必须在周五前归还。学生：那我在还书之前先把需要的两章扫描下来。', '11d2dfb57c8f47e7475da15edfcb7eeb'),
  (12, 30200, '听力文件', '', '', '', 0, '/toefl/audio/tpo12_listen_1.mp3', '99b3cc02b18ec45447bd9fd59f1cd655'),
  (1, 30201, '问题结构', '', '', '', 0, '1', '1837da083c9ba84649782cda5d7b2cd9'),
  (12, 30201, '听力文件', '', '', '', 0, '/toefl/audio/tpo12_listen_1_q1.mp3', '99b3cc02b18ec45447bd9fd59f1cd655'),
  (4, 30201, '答案配置', '', '', '', 0, 'A', '7611fcaa334c360593cb15bfdd72dc70'),
  (5, 30201, '选项', '', '', '', 0, 'To renew a book\r\nTo pay a fine\r\nTo find a study room\r\nTo ask about opening hours', 'dc4793dfb52237db70b240038d086d98'),
  (1, 30202, '问题结构', '', '', '', 0, '1', '1837da083c9ba84649782cda5d7b2cd9'),
  (12, 30202, '听力文件', '', '', '', 0, '/toefl/audio/tpo12_listen_1_q2.mp3', '99b3cc02b18ec45447bd9fd59f1cd655'),
  (4, 30202, '答案配置', '', '', '', 0, 'B', '7611fcaa334c360593cb15bfdd72dc70'),
  (5, 30202, '选项', '', '', '', 0, 'Buy a copy of the book\r\nScan the chapters he needs\r\nAsk his professor for more time\r\nBorrow a different book', 'dc4793dfb52237db70b240038d086d98'),
  (10, 30211, '英文配置', '', '', '', 0, 'Student: Hi, I''d like to renew this book, but the system says I can''t.', 'b34abe997968ee9a0852814db839f75e'),
  (11, 30211, '翻译配置', '', '', '', 0, '学生：你好，我想续借这本书，但系统显示不能续借。', '11d2dfb57c8f47e7475da15edfcb7eeb'),
  (13, 30211, '时间戳配置', '', '', '', 0, '4.000', 'c8cc4bd99d4fcfcdfd5673bd635b5bcd'),
  (10, 30212, '英文配置', '', '', '', 0, 'Librarian: That''s because another student has placed a hold on it, so it has to come back by Friday.', 'b34abe997968ee9a0852814db839f75e'),
  (11, 30212, '翻译配置', '', '', '', 0, '图书管理员：那是因为另一位学生预约了这本书，所以它必须在周五前归还。', '11d2dfb57c8f47e7475da15edfcb7eeb'),
  (13, 30212, '时间戳配置', '', '', '', 0, '5.500', 'c8cc4bd99d4fcfcdfd5673bd635b5bcd'),
  (10, 30213, '英文配置', '', '', '', 0, 'Student: Then I''ll scan the two chapters I need before I return it.', 'b34abe997968ee9a0852814db839f75e'),
  (11, 30213, '翻译配置', '', '', '', 0, '学生：那我在还书之前先把需要的两章扫描下来。', '11d2dfb57c8f47e7475da15edfcb7eeb'),
  (13, 30213, '时间戳配置', '', '', '', 0, '3.900', 'c8cc4bd99d4fcfcdfd5673bd635b5bcd'),

  -- speaking TPO1 task 1: question text and question audio
  (5, 40101, '口语题目', '', '', '', 0, 'Some people like to learn a new skill by taking a class, while others prefer to teach themselves. Which way do you prefer, and why? Use details and examples in your answer.', 'dc4793dfb52237db70b240038d086d98'),
  (14, 40101, '口语音频1', '', '', '', 0, '/toefl/audio/tpo1_speak_1_q.mp3', 'e4dd05210147f22f9da9bdfcb1c0c562'),
  -- speaking TPO1 task 3: reading, listening, question, audios
  (5, 40103, '口语题目', '', '', '', 0, 'The woman gives her opinion of the bike-sharing plan. State her opinion and explain the reasons she gives for it.', 'dc4793dfb52237db70b240038d086d98'),
  (10, 40103, '阅读原文', '', '', '', 0, 'Bike Sharing Comes to Campus. Starting next semester, the university will place 200 shared bicycles at stations around campus. Students can unlock a bike with their ID card and ride free for the first thirty minutes. The university expects the plan to reduce traffic near the library and to cut the time students spend walking between distant buildings.', 'b34abe997968ee9a0852814db839f75e'),
  (12, 40103, '听力文件', '', '', '', 0, '/toefl/audio/tpo1_speak_3_listen.mp3', '99b3cc02b18ec45447bd9fd59f1cd655'),
  (14, 40103, '口语音频1', '', '', '', 0, '/toefl/audio/tpo1_speak_3_q.mp3', 'e4dd05210147f22f9da9bdfcb1c0c562'),
  (15, 40103, '口语音频2', '', '', '', 0, '/toefl/audio/tpo1_speak_3_read.mp3', '61f13913003193ea19e7e1271bca2752'),
  -- golden speaking
  (5, 40201, '口语题目', '', '', '', 0, 'Describe a place where you like to relax. Explain why you enjoy going there.', 'dc4793dfb52237db70b240038d086d98'),
  (14, 40201, '口语音频1', '', '', '', 0, '/toefl/audio/golden_1_q.mp3', 'e4dd05210147f22f9da9bdfcb1c0c562'),
  (5, 40202, '口语题目', '', '', '', 0, 'Do you prefer to study alone or in a group? Give reasons to support your choice.', 'dc4793dfb52237db70b240038d086d98'),
  (14, 40202, '口语音频1', '', '', '', 0, '/toefl/audio/golden_2_q.mp3', 'e4dd05210147f22f9da9bdfcb1c0c562'),

  -- writing TPO1 integrated: reading, lecture audio and transcript, question, type, model essay
  (9, 50101, '阅读标题', '', '', '', 0, 'Several school districts have moved to a four-day school week, and the change seems to bring clear benefits. First, schools save money on buses, heating and cafeteria staff when buildings are closed one day a week. Second, teachers can use the free day to plan lessons, which should improve teaching. Third, students are less tired, so attendance on the remaining days goes up.', '32cc8e6f27caf3fdf26e8cfd4e7b4433'),
  (12, 50101, '音频文件', '', '', '', 0, '/toefl/audio/tpo1_write_1.mp3', '99b3cc02b18ec45447bd9fd59f1cd655'),
  (10, 50101, '音频文本', '', '', '', 0, 'The savings are much smaller than they sound. Most of a school budget goes to salaries, which stay the same. As for planning, many teachers end up taking second jobs on the free day. And longer school days leave young students more tired, not less, so the gains in attendance often disappear after the first year.', 'b34abe997968ee9a0852814db839f75e'),
  (1, 50101, '文本问题块', '', '', '', 0, 'Summarize the points made in the lecture, being sure to explain how they cast doubt on the specific points made in the reading passage.', '1837da083c9ba84649782cda5d7b2cd9'),
  (5, 50101, '写作题目类型', '', '', '', 0, '1', 'dc4793dfb52237db70b240038d086d98'),
  (16, 50101, '写作范文1', '', '', '', 0, 'The reading claims that a four-day week saves money, gives teachers planning time and helps attendance. The lecturer disagrees on all three points. She explains that salaries make up most of the budget and do not fall, so the savings are small. She adds that many teachers use the free day for second jobs rather than planning. Finally, she notes that longer days tire young students, so the rise in attendance does not last.', 'f13fb457229c1aa8261314f4c0497396'),
  -- writing TPO1 independent
  (1, 50102, '文本问题块', '', '', '', 0, 'Do you agree or disagree with the following statement? People get more work done at home than in an office. Use specific reasons and examples to support your answer.', '1837da083c9ba84649782cda5d7b2cd9'),
  (5, 50102, '写作题目类型', '', '', '', 0, '2', 'dc4793dfb52237db70b240038d086d98'),
  (17, 50102, '写作范文2', '', '', '', 0, 'I agree that many people work better at home. Without a commute, they start the day rested and gain an extra hour. At home there are also fewer meetings that run late and fewer colleagues stopping by to chat, so it is easier to focus on one task for a long time.', 'bb783364b020c8ba9083ae91bc5b569a'),
  -- independent writing 185
  (1, 50201, '文本问题块', '', '', '', 0, 'Do you agree or disagree with the following statement? It is better to plan every part of your day in advance. Use specific reasons and examples to support your answer.', '1837da083c9ba84649782cda5d7b2cd9'),
  (16, 50201, '写作范文1', '', '', '', 0, 'Planning every hour sounds efficient, but I disagree. A plan that leaves no free time breaks as soon as something unexpected happens, and the rest of the day feels like a failure. A short list of the three most important tasks works better for me.', 'f13fb457229c1aa8261314f4c0497396'),
  (1, 50202, '文本问题块', '', '', '', 0, 'Some students take a year off between high school and university to work or travel. Do you think this is a good idea? Use specific reasons and examples to support your answer.', '1837da083c9ba84649782cda5d7b2cd9');

-- The end of the TPO1 reading passage, appended to its text by every reader
INSERT INTO x2_extend_data (id, extendId, value)
  SELECT 1, id, '<p>Researchers believe the butterflies rely on the position of the Sun. Because the Sun moves across the sky, the insects must also keep track of the time of day. This timekeeping appears to be handled by a clock located in their antennae. Together, these cues allow a butterfly to hold a steady southwestward heading.</p><p>The migration is now under threat. Logging has reduced the Mexican forests, and the milkweed plants on which monarch caterpillars feed have declined across farmland in the north. Conservation groups encourage people to plant milkweed in gardens and along roadsides.</p>'
  FROM x2_content_extend WHERE contentId = 20100 AND code = '32cc8e6f27caf3fdf26e8cfd4e7b4433';

-- ---------------------------------------------------------------------------------------------
-- Approved analyses by other users (type 1, status 1), as the bank update delivers them
-- ---------------------------------------------------------------------------------------------
INSERT INTO x2_user_discuss (id, userId, contentId, pid, type, status, isDeleted, liked, discussContent, createTime) VALUES
  (1, 90001, 40101, 0, 1, 1, 0, 3, 'Pick one side in the first sentence, then give two reasons, each with a short example from your own life.', '2020-03-18 20:15:00'),
  (2, 90002, 50102, 0, 1, 1, 0, 1, 'Compare a normal day at home with one in the office: no commute and fewer interruptions are the two easiest reasons to develop.', '2020-03-19 08:40:00'),
  (3, 90003, 30101, 30100, 1, 1, 0, 0, 'The professor names the topic in her first sentence; the other choices are only details.', '2020-03-19 21:05:00'),
  (4, 90001, 20101, 20100, 1, 1, 0, 2, 'The key sentence gives the distance and calls it one of the longest insect migrations, which matches choice B.', '2020-03-20 07:30:00');
